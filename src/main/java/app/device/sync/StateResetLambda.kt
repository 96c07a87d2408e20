/*
 * Sets a shared state to a fixed value chosen by kind and returns Unit, so callers can use it as a
 * no-argument reset or toggle. The writes are null, false, true or a Boolean flip. Kind 3 alone
 * writes nothing and instead returns a ScrollableState built from a Float-to-Float function held
 * in the state. PaddedContent uses kinds 0 and 2 to clear values and kind 1 to clear a flag.
 */
package app.device.sync

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.gestures.ScrollableState as j

class StateResetLambda(
    private val kind: Int,
    private val flag: MutableState<Any?>,
) : Function0<Any> {
    /**
     * The return type is Any rather than Unit because kind 3 returns a ScrollableState. Every
     * other kind returns Unit.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                flag.value = null
                return Unit
            }
            1 -> {
                flag.value = false
                return Unit
            }
            2 -> {
                flag.value = null
                return Unit
            }
            // The state must hold a Float-to-Float function. Null or any other value fails the
            // cast, and the state is left unchanged.
            3 -> return j(flag.value as Function1<Float, Float>)
            4 -> {
                flag.value = false
                return Unit
            }
            5 -> {
                flag.value = false
                return Unit
            }
            6 -> {
                flag.value = false
                return Unit
            }
            7 -> {
                flag.value = true
                return Unit
            }
            8 -> {
                flag.value = false
                return Unit
            }
            9 -> {
                flag.value = false
                return Unit
            }
            10 -> {
                flag.value = false
                return Unit
            }
            11 -> {
                flag.value = false
                return Unit
            }
            12 -> {
                flag.value = false
                return Unit
            }
            13 -> {
                flag.value = false
                return Unit
            }
            14 -> {
                flag.value = false
                return Unit
            }
            15 -> {
                flag.value = false
                return Unit
            }
            16 -> {
                flag.value = false
                return Unit
            }
            17 -> {
                flag.value = false
                return Unit
            }
            18 -> {
                flag.value = false
                return Unit
            }
            19 -> {
                flag.value = false
                return Unit
            }
            20 -> {
                flag.value = true
                return Unit
            }
            21 -> {
                // Needs a non-null Boolean: true becomes false and false becomes true, while null
                // or any other type throws on the cast.
                flag.value = !(flag.value as Boolean)
                return Unit
            }
            22 -> {
                flag.value = true
                return Unit
            }
            23 -> {
                flag.value = true
                return Unit
            }
            24 -> {
                flag.value = true
                return Unit
            }
            25 -> {
                flag.value = false
                return Unit
            }
            26 -> {
                flag.value = null
                return Unit
            }
            27 -> {
                flag.value = null
                return Unit
            }
            28 -> {
                flag.value = null
                return Unit
            }
            else -> {
                // Kinds above 28, or negative ones, land here and clear the state to null, like
                // kinds 26 to 28.
                flag.value = null
                return Unit
            }
        }
    }
}
