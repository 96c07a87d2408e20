/*
 * Writes the captured text into a text state, then sets visibility: kind 0 shows it and every
 * other kind hides it.
 */
package app.device.ui

class ResetStateLambda(
    private val text: String,
    private val textState: androidx.compose.runtime.MutableState<String>,
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                textState.value = text
                visibleState.value = true
            }
            else -> {
                textState.value = text
                visibleState.value = false
            }
        }
    }
}
