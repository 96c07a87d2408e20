/*
 * Hides a visibility flag, then calls the dismiss navigation; both kinds run these same two steps
 * in that order.
 */
package app.device.ui

class DismissLambda(
    private val onDismiss: NavigationLambda,
    private val visibleState: androidx.compose.runtime.MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                visibleState.value = false
                onDismiss()
            }
            else -> {
                visibleState.value = false
                onDismiss()
            }
        }
    }
}
