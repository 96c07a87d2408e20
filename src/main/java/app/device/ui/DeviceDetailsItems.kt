package app.device.ui

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.garvabex.app.data.device.DeviceDto
import components.AppCard
import filters.filterRemaining
import kotlinx.coroutines.launch

/** Slot of the regeneration sequence that feeds the brine (slow rinse); cancelling there goes through the quick rinse. */
private const val BRINE_SLOT = 1

/**
 * The items of DeviceDetails' list. A filter gets its cartridge card (its button replaces the cartridge); a valve gets the
 * regeneration card (start, or cancel of the running one; during the brine stage the cancel goes
 * through the quick rinse), the quick rinse and salt tank fill buttons and the usage history;
 * then the TDS, salt and water usage cards (DeviceScreenContent, SaltCard) and the Wi-Fi setup entry (onBack); any other type gets the placeholder
 * card. The buttons only open DeviceDetails' dialogs.
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.deviceDetailsItems(
    device: DeviceDto,
    currentDevice: DeviceDto,
    vm: DeviceViewModel,
    onEnforce: DeviceHistoryLambda,
    onFiltersOpen: NavigationLambda,
    onWithdrawalRoute: NavigationRoutes,
    onWithdrawal: NavigationRoutes,
    showSaltRinseUi: Boolean,
    regenActive: Boolean,
    regenPollCount: MutableState<Int>,
    regenStatus: Int?,
    isUpdating: Boolean,
    isResumed: MutableState<Boolean>,
    onShowMonthlyStats: DeviceHistoryLambda,
    showResetDialog: MutableState<Boolean>,
    showRestartDialog: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
    commandPending: MutableState<Boolean>,
    showStartCommandDialog: MutableState<Boolean>,
    showStopCommandDialog: MutableState<Boolean>,
    saltRinseRequestedAt: MutableState<Long?>,
    detailsExpanded: MutableState<Boolean>,
    rinseInProgress: MutableState<Boolean>,
    context: Context,
    onBack: DeviceHistoryLambda,
    showInfoDialog: MutableState<Boolean>,
    regenError: MutableState<String?>,
    showRegenDialog: MutableState<Boolean>,
) {
    when (currentDevice.type) {
        "filter" -> item {
            val filter = filterRemaining(currentDevice, vm.uiState.devices)
            val color = if (filter.isLow) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary
            AppCard(Modifier.fillMaxWidth()) {
                // The replace button puts a fresh cartridge of the same kind and capacity on the filter.
                CardDetailsContent(filter, filter.fraction ?: 0.0, color, {
                    vm.viewModelScope.launch {
                        ReplaceCartridgeAction(vm, currentDevice.id, filter.cartridgeId.orEmpty(), filter.capacityLiters,
                            { regenError.value = null }, { regenError.value = it })()
                    }
                }, null)
                regenError.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
            }
        }
        "valve" -> {
            item {
                AppCard(Modifier.fillMaxWidth()) {
                    val cancelPending = vm.uiState.regenCancelPendingIds.contains(currentDevice.id)
                    if (regenActive) {
                        val brineStage = currentDevice.display?.regenCurrentSlot == BRINE_SLOT
                        OutlinedButton(
                            onClick = { if (brineStage) showResetDialog.value = true else showConfirmDialog.value = true },
                            enabled = !isUpdating && !cancelPending,
                        ) { DialogButtonLambda.CANCEL_WITH_ICON_OUTLINED_BUTTON.invoke(this, currentComposer, 0) }
                    } else {
                        Button(
                            onClick = { showRegenDialog.value = true },
                            enabled = !isUpdating && currentDevice.online,
                        ) { DialogButtonLambda.START_WITH_ICON_BUTTON.invoke(this, currentComposer, 0) }
                    }
                    regenError.value?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                }
            }
            item {
                // The rinse and salt fill are manual cycles: not while one is being sent or a
                // regeneration runs. A requested salt-column rinse is done by the quick rinse.
                val enabled = !commandPending.value && !regenActive && currentDevice.online
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(
                        onClick = {
                            if (showSaltRinseUi) rinseInProgress.value = true
                            showStartCommandDialog.value = true
                        },
                        enabled = enabled,
                    ) { DialogButtonLambda.QUICK_FLUSH_OUTLINED_BUTTON.invoke(this, currentComposer, 0) }
                    OutlinedButton(onClick = { showStopCommandDialog.value = true }, enabled = enabled) {
                        DialogButtonLambda.FILL_TANK_OUTLINED_BUTTON.invoke(this, currentComposer, 0)
                    }
                }
            }
            item {
                TextButton(onClick = onShowMonthlyStats) { DeviceScreenLambda.usageHistoryTitle(currentComposer, 0) }
            }
            item { HomingItem(vm, currentDevice) }
            // The TDS card (guide, history), the salt card (forecast; onEnforce opens the stock
            // history) and the water usage card (charts), below the usage history.
            item { DeviceScreenContent(currentDevice, onFiltersOpen, onWithdrawalRoute, 2).invoke(this, currentComposer, 0) }
            item { AppCard(Modifier.fillMaxWidth()) { SaltCard(vm, currentDevice, onEnforce) } }
            item { DeviceScreenContent(currentDevice, vm, onWithdrawal, 3).invoke(this, currentComposer, 0) }
            item { TextButton(onClick = onBack) { WifiScreens.wifiSettingsTitle() } }
        }
        else -> item { Placeholder() }
    }
}
