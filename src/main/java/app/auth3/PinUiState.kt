/*
 * Immutable PIN screen state: entered text, optional error, whether a PIN exists.
 */
package app.auth3

data class PinUiState(
    val pin: String = "",
    val error: String? = null,
    val hasPin: Boolean = false,
)
