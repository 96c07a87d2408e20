package app.device.ui

/**
 * Immutable snapshot of the detail screen; change it through copy() so observers receive a new
 * value.
 */
data class RegenDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val entry: RegenDetailEntryUi?,
    val stages: List<RegenTreeStageDto>,
    val breakdown: List<RegenTreeBreakdownDto>,
    val totalPlannedLabel: String,
) {
    companion object {
        /** The state with its loading flag and error replaced, the rest kept. */
        @JvmStatic
        fun copyWith(state: RegenDetailUiState, isLoading: Boolean, error: String?) = state.copy(isLoading = isLoading, error = error)
    }
}
