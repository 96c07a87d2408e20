/*
 * Immutable state holding a loading flag, optional error text and an untyped points list.
 */
package app.device.ui

data class SaltStockHistoryUiState(
    val isLoading: Boolean,
    val error: String?,
    val points: List<Any?>,
)
