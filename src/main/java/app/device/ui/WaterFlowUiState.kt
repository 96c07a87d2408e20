package app.device.ui

/**
 * List element types are not fixed here, so readers must cast each element.
 */
data class WaterFlowUiState(
    val isLoading: Boolean,
    val error: String?,
    val points: List<*>,
    val stats: List<*>,
    val regenMarkers: List<*>,
    val regenList: List<*>,
)
