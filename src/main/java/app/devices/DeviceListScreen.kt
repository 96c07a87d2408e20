package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import app.auth.SecurityNavigationAction
import app.device.ui.DevicePullRefreshContent
import app.device.ui.DeviceScreenCallbacks
import app.device.ui.DeviceViewModel
import app.device.ui.DevicesUiState
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import kotlinx.coroutines.launch

/**
 * The "list" route: the user's devices under pull to refresh, with the app notice above them.
 * A pull reloads the filter catalog, the devices and the notice.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceListScreen(
    state: DevicesUiState,
    vm: DeviceViewModel,
    host: SecurityNavigationAction,
    onOpenDevice: NavigationRoutes,
    onAddDevice: NavigationLambda,
    onBilling: NavigationLambda,
    onFilterSetup: NavigationLambda,
    onNotifications: NavigationLambda,
) {
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val refreshing = remember { mutableStateOf(false) }
    val menuExpanded = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    val showRenameDialog = remember { mutableStateOf(false) }
    val showInfoSheet = remember { mutableStateOf(false) }
    val callbacks = remember(onAddDevice, onBilling, onFilterSetup, onNotifications) {
        DeviceScreenCallbacks(onAddDevice, onBilling, onFilterSetup, onNotifications)
    }
    LaunchedEffect(Unit) { vm.handleUnauthorized(host) }
    val footer = remember { mutableStateOf(emptyList<app.device.BasketFooterItem>()) }
    LaunchedEffect(Unit) { footer.value = app.device.ui.FooterLoader(vm.services).loadDevicesListFooter() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Устройства") },
                actions = {
                    IconButton(onClick = onNotifications) { Icon(Icons.Filled.Notifications, contentDescription = "Уведомления") }
                    IconButton(onClick = onAddDevice) { Icon(Icons.Filled.Add, contentDescription = "Добавить устройство") }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            state.appNotice?.let { notice ->
                Text(
                    text = notice,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            PullToRefreshBox(
                isRefreshing = refreshing.value || state.isLoading,
                onRefresh = {
                    scope.launch {
                        refreshing.value = true
                        try {
                            vm.loadDevices()
                            vm.updateErrorMessage()
                        } finally {
                            refreshing.value = false
                        }
                    }
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                val billing = state.billing
                // Until the account's billing is known the list is not drawn.
                if (billing != null) {
                    DevicePullRefreshContent(
                        billing, state, menuExpanded, showDeleteDialog, true, callbacks, vm,
                        showRenameDialog, onOpenDevice, showInfoSheet, uriHandler, context, footer.value,
                    )
                }
            }
        }
    }
}
