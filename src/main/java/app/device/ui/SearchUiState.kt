package app.device.ui

/**
 * The device search by its code: the typed token, whether the search runs, and whether it found the
 * device or failed.
 */
data class SearchUiState(
    val lookupToken: String = "",
    val isSearching: Boolean = false,
    val isFound: Boolean = false,
    val isError: Boolean = false,
)
