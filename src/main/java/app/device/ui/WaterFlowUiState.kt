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
) {
    companion object {
        /** The state the chart update publishes (RegenChartUpdater), in the form compiled code calls. */
        @JvmStatic
        fun create(isLoading: Boolean, error: String?, points: List<*>, stats: List<*>, regenMarkers: List<*>, regenList: List<*>) =
            WaterFlowUiState(isLoading, error, points, stats, regenMarkers, regenList)

        /** copy(isLoading, error) as R8 outlined it (ValveErrorContinuation). */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyLoadingError(state: WaterFlowUiState, isLoading: Boolean, error: String?) = state.copy(isLoading = isLoading, error = error)
    }
}
