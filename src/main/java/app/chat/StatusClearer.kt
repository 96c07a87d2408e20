package app.chat

import androidx.compose.runtime.MutableState

// Keeps a shown status message for two seconds, then clears it.
suspend fun clearStatus(valueState: MutableState<String?>) {
    // Returns at once when nothing is shown, skipping the two-second wait.
    if (valueState.value == null) return
    kotlinx.coroutines.delay(2000)
    valueState.value = null
}
