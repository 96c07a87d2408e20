/*
 * A setter function object for a Compose state, where kind selects whether text input is reduced
 * to a bounded run of digits.
 */
package app.device.ui

import androidx.compose.runtime.MutableState

class StateSetterLambda(
    private val kind: Int,
    private val target: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(newVal: Any?) {
        when (kind) {
            // Digits-only inputs limited in length
            18 -> target.value = (newVal as String).filter { it.isDigit() }.take(3)
            19 -> target.value = (newVal as String).filter { it.isDigit() }.take(4)
            24, 25, 26 -> target.value = (newVal as String).filter { it.isDigit() }.take(8)
            else -> target.value = newVal
        }
    }
}
