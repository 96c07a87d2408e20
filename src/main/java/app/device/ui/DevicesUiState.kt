package app.device.ui

import app.billing.BillingMeDto
import com.garvabex.app.data.device.DeviceDto

/**
 * Состояние экрана устройств.
 */
data class DevicesUiState(
    val isLoading: Boolean,
    val devices: List<DeviceDto>,
    val error: String?,
    val regenSchedules: Map<String, DeviceRegenSchedule>,
    val regenCancelPendingIds: Set<String>,
    val regenUiPendingIds: Set<String>,
    val valveServiceAnomalyIds: Set<String>,
    val lastKnownTotalVolumeLiters: Map<String, Double>,
    val billing: BillingMeDto?,
    val appNotice: String?,
    /** Devices being updated; their card shows progress. */
    val busyIds: Set<String> = emptySet(),
    /** Paired devices not yet heard from; one minute on, a valve still offline times out. */
    val pendingDeviceIds: Set<String> = emptySet(),
) {
    /** The screen starts loading with nothing known yet. */
    constructor() : this(true, emptyList(), null, emptyMap(), emptySet(), emptySet(), emptySet(), emptyMap(), null, null)
}
