/*
 * Writes a value chosen by kind into a nullable boolean state: false, a toggle, null, true, or
 * true or false set through ScreenComponents.updateState.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class FlagSetter(
    val kind: Int,
    val state: MutableState<Boolean?>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0, 1, 4, 14, 15, 16, 21, 27, 28, 17 -> state.value = false
            // The cast needs a non-null value, so kinds 2 and 26 require the state to already hold
            // true or false.
            2 -> state.value = !(state.value as Boolean)
            26 -> state.value = !(state.value as Boolean)
            3, 6, 8, 18, 24, 23 -> state.value = null
            5, 13, 7 -> ScreenComponents.updateState(state, true)
            19, 20 -> ScreenComponents.updateState(state, false)
            9, 10, 11, 12, 22, 25 -> state.value = true
            else -> state.value = true
        }
    }
}
