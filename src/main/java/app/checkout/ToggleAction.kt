/*
 * Calls onToggle with the negation of the stored value; all three mode branches behave
 * identically.
 */
package app.checkout

class ToggleAction(
    val onToggle: (Boolean) -> Unit,
    val value: Boolean,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> onToggle.invoke(!value)
            1 -> onToggle.invoke(!value)
            else -> onToggle.invoke(!value)
        }
    }
}
