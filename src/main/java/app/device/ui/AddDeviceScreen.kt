package app.device.ui

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.support.CharCase

/** The Bluetooth permissions the device scan needs: scan and connect from API 31, location below. */
private fun blePermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

/**
 * The addDevice route (NavGraphComposable mode 3): DeviceSetupContent under a top bar with Back,
 * on the add-device view model. A refused permission request turns the request button into the
 * one that opens the app's system settings; a failed add or code check shows its message until OK.
 */
@Composable
private fun AddDeviceScreen(
    onBack: () -> Unit,
    onDeviceAdded: DeviceActionHandler2,
    onValveAdded: (String, Boolean) -> Unit,
    onAddFilter: NavigationLambda,
) {
    val context = LocalContext.current
    val viewModel: ValveViewModel = viewModel(factory = ViewModelFactory(2, context.applicationContext))
    val flowState = viewModel.uiState.collectAsState()
    val uiState = remember { mutableStateOf(flowState.value) }
    uiState.value = flowState.value
    val permissions = remember { blePermissions() }
    val granted = remember {
        mutableStateOf(permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED })
    }
    val refused = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        granted.value = result.values.all { it }
        refused.value = !granted.value
    }
    val pairingCode = remember { mutableStateOf("") }
    val content = DeviceSetupContent(
        onAddFilter, uiState, viewModel, granted, refused, context, launcher, permissions,
        onValveAdded, onDeviceAdded, pairingCode,
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Добавить устройство") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад") }
                },
            )
        },
    ) { padding -> content(padding) }
    flowState.value.alertMessage?.let { message ->
        AlertDialog(
            onDismissRequest = { viewModel.clearState() },
            confirmButton = { TextButton(onClick = { viewModel.clearState() }) { Text("OK") } },
            text = { Text(message) },
        )
    }
}

private val addDeviceScreen: @Composable (() -> Unit, DeviceActionHandler2, (String, Boolean) -> Unit, NavigationLambda) -> Unit =
    ::AddDeviceScreen

/** AddDeviceScreen in the compiled form NavGraphComposable calls: the four actions, composer, flags. */
@Suppress("UNCHECKED_CAST", "UnusedReceiverParameter")
fun CharCase.actionScreen(
    onBack: NavigationLambda,
    onDeviceAdded: DeviceActionHandler2,
    onValveAdded: (String, Boolean) -> Unit,
    onAddFilter: NavigationLambda,
    composer: Composer,
    changed: Int,
) = (addDeviceScreen as (Any?, Any?, Any?, Any?, Composer, Int) -> Unit)(
    onBack, onDeviceAdded, onValveAdded, onAddFilter, composer, changed,
)
