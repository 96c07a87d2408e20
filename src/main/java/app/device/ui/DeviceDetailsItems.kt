package app.device.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto

/** The items of DeviceDetails' list: the first commit's builder, DeviceScreenLazyContent, with DeviceDetails' values in its order. */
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
) = DeviceScreenLazyContent(
    device, currentDevice, vm, onEnforce, onFiltersOpen, onWithdrawalRoute, onWithdrawal, showSaltRinseUi, regenActive,
    regenPollCount, regenStatus, isUpdating, isResumed, onShowMonthlyStats, showResetDialog, showRestartDialog,
    showConfirmDialog, commandPending, showStartCommandDialog, showStopCommandDialog, saltRinseRequestedAt, detailsExpanded,
    rinseInProgress, context, onBack, showInfoDialog, regenError, showRegenDialog,
).invoke(this)
