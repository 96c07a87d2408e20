package app.device.ui

/** A screen state with an error text, as ChatComponentsKt kind 28 reads it (shown while set). */
interface UiState {
    val error: String?
}
