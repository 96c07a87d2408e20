/*
 * Fills a pull-to-refresh box with a full-size ColumnCard that hosts the device list. It creates
 * one piece of state, the selected device, and passes it to DeviceListContent together with every
 * argument it receives. The card itself only adds padding and item spacing.
 */
package app.device.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.billing.BillingMeDto
import app.dispatch.ColumnCard
import app.ui.layout.bottomInsetPadding

/**
 * Содержимое PullToRefreshBox списка устройств.
 * Нижний отступ складывается из [bottomInsetPadding] и 8.dp.
 */
@Composable
fun BoxScope.DevicePullRefreshContent(
    billing: BillingMeDto,
    state: DevicesUiState,
    menuExpanded: MutableState<Boolean>,
    showDeleteDialog: MutableState<Boolean>,
    canEdit: Boolean,
    callbacks: DeviceScreenCallbacks,
    viewModel: DeviceDetailViewModel,
    showRenameDialog: MutableState<Boolean>,
    navigation: NavigationRoutes,
    showInfoSheet: MutableState<Boolean>,
    uiController: UriHandler,
    context: Context,
    footer: List<app.device.BasketFooterItem> = emptyList(),
) {
    // The selected device starts as null and survives recompositions. It is created here, so its
    // lifetime is tied to this composable.
    val selectedDevice = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<com.garvabex.app.data.device.DeviceDto?>(null) }
    // If the bottom inset is 24.dp, the bottom padding is 32.dp. The sides get 16.dp, the top
    // 8.dp, and items are spaced 4.dp apart.
    ColumnCard(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = bottomInsetPadding() + 8.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The arguments are positional, so their order must match DeviceListContent. Several of
        // them are MutableState<Boolean>, so swapping two still compiles but wires the wrong
        // dialog.
        DeviceListContent(
            billing,
            state,
            menuExpanded,
            showDeleteDialog,
            canEdit,
            callbacks,
            viewModel,
            showRenameDialog,
            navigation,
            showInfoSheet,
            uiController,
            context,
            selectedDevice,
            footer,
        )
    }
}
