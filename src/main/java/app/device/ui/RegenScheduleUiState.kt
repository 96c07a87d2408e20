/*
 * Groups the read-only values a screen renders, with copy and equality from being a data class.
 */
package app.device.ui

data class RegenScheduleUiState(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val stages: List<RegenStageUi>,
    val linePressureBar: String,
    val valveModelName: String,
    val brineHintSaltKg: Double,
    val brineHintTankL: Int,
    val error: String?,
    val isDirty: Boolean,
)
