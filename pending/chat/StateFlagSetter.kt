/*
 * Holds one MutableState and, when invoked, does one action on it chosen by kind: most kinds store
 * a fixed true, false or null, kind 23 flips the stored Boolean, kinds 21 and 22 only read it
 * back, and any kind outside 0–23 stores Unit. Every branch except 21 and 22 returns Unit. Kinds
 * 10 and 18 write null and the else branch writes Unit. If one state is shared, those writes
 * decide whether the reading and flipping kinds can later succeed.
 */
package chat

import androidx.compose.runtime.MutableState
import app.shop.ui.ShopScreens

/**
 * kind is set once at construction, so each instance always performs the same action; state is
 * typed Any? so it can hold null and Unit as well as Booleans.
 */
class StateFlagSetter(
    @JvmField val kind: Int,
    @JvmField val state: MutableState<Any?>
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.value = false
                return Unit
            }
            1 -> {
                state.value = false
                return Unit
            }
            2 -> {
                state.value = true
                return Unit
            }
            3 -> {
                state.value = true
                return Unit
            }
            4 -> {
                state.value = true
                return Unit
            }
            5 -> {
                state.value = false
                return Unit
            }
            6 -> {
                state.value = true
                return Unit
            }
            7 -> {
                state.value = false
                return Unit
            }
            8 -> {
                state.value = false
                return Unit
            }
            9 -> {
                state.value = false
                return Unit
            }
            10 -> {
                val l = ShopScreens.largeShape
                // Stores null rather than a Boolean; kind 18 stores null too.
                state.value = null
                return Unit
            }
            11 -> {
                val l = ShopScreens.largeShape
                state.value = true
                return Unit
            }
            12 -> {
                val l = ShopScreens.largeShape
                state.value = true
                return Unit
            }
            13 -> {
                val l = ShopScreens.largeShape
                state.value = true
                return Unit
            }
            14 -> {
                val l = ShopScreens.largeShape
                state.value = false
                return Unit
            }
            15 -> {
                val l = ShopScreens.largeShape
                state.value = false
                return Unit
            }
            16 -> {
                state.value = true
                return Unit
            }
            17 -> {
                val l = ShopScreens.largeShape
                state.value = true
                return Unit
            }
            18 -> {
                state.value = null
                return Unit
            }
            19 -> {
                state.value = false
                return Unit
            }
            20 -> {
                val l = ShopScreens.largeShape
                state.value = false
                return Unit
            }
            21 -> {
                // The cast is unchecked, so this throws if the state holds null (after kind 10 or
                // 18) or Unit (after the else branch).
                val value = state.value as Boolean
                return value
            }
            22 -> {
                // The cast is nullable, so a stored null is returned as null instead of throwing.
                return state.value as s0.f_2?
            }
            23 -> {
                // Reads and then writes, turning true into false and false into true; like kind 21
                // it throws if the state holds null or Unit.
                state.value = !(state.value as Boolean)
                return Unit
            }
            else -> {
                // Any kind not listed, including negatives and values above 23, stores Unit here.
                state.value = Unit
                return Unit
            }
        }
    }
}
