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
    val appNotice: String?
) {
    /** The screen starts loading with nothing known yet. */
    constructor() : this(true, emptyList(), null, emptyMap(), emptySet(), emptySet(), emptySet(), emptyMap(), null, null)
}
