/*
 * Immutable snapshot of the filter setup form: current step, chosen options, capacity as entered
 * text, valves offered for linking, and submit and error status.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto

data class FilterSetupUiState(
    val step: Int,
    val filterFunction: String?,
    val housingType: String?,
    val cartridgeId: String?,
    val capacityLiters: String,
    val linkedValveId: String?,
    val valves: List<DeviceDto>,
    val isSubmitting: Boolean,
    val error: String?,
)
