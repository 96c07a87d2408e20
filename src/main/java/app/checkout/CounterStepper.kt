/*
 * Steps a counter state down for kind 0 or up for any other kind, then reports the new value
 * through onChange.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CounterStepper(
    val kind: Int,
    val counter: MutableState<Int>,
    val onChange: (Int) -> Unit,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Decrementing stops at 1, so a counter at 1 stays unchanged and onChange is not
                // called.
                if (ScreenComponents.readIntState(counter) > 1) {
                    counter.value--
                    onChange(counter.value)
                }
            }
            else -> {
                counter.value++
                onChange(counter.value)
            }
        }
    }
}
