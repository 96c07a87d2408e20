/*
 * Handles a reset whose mode chooses which values are written into the two states. Both states are
 * star-projected and cast per branch, so the caller must pair each mode with states of the types
 * that branch expects.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.checkout.updateState
import app.support.isSelected

class StatusResetAction(

    @JvmField val pending: MutableState<*>,

    @JvmField val result: MutableState<*>,

    @JvmField val mode: Int,

) : () -> Unit {

    override fun invoke() {

        when (mode) {

            // Mode 0 sets both states to false.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Boolean>
                val res = result as MutableState<Boolean?>
                ptr.value = false
                res.value = false
            }

            // Mode 1 clears pending to null and marks result true.
            1 -> {

                val ptr = pending as MutableState<Boolean?>
                val res = result as MutableState<Boolean?>
                ptr.value = null
                res.value = true
            }

            // Mode 2 resets result to false only when pending is false; otherwise it leaves result
            // unchanged.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Boolean>
                val res = result as MutableState<Boolean?>
                if (!ptr.value) res.value = false
            }

            // Mode 3 stops pending and stores a fixed message saying the update could not be
            // confirmed within 10 minutes.
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Boolean>
                val res = result as MutableState<String?>
                ptr.value = false
                res.value = "Не удалось подтвердить обновление за 10 минут. Проверьте питание и сеть устройства."
            }

            // Mode 4 stops pending and clears the message.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Boolean?>
                val res = result as MutableState<String?>
                ptr.value = false
                res.value = null
            }

            // Mode 5 clears pending and sets result to 0.0, not null.
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Float?>
                val res = result as MutableState<Double?>
                ptr.value = null
                res.value = 0.0
            }

            // In mode 6, result is written through updateState rather than by assigning value.
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Int?>
                val res = result as MutableState<Boolean>
                ptr.value = null
                res.updateState(true)
            }

            // Mode 7 clears result only when isSelected on pending returns false.
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Array<Int>?>
                val res = result as MutableState<Array<Int>?>

                if (!ptr.isSelected()) res.value = null
            }

            else -> {
                // Any mode not listed above, including modes above 7, behaves exactly like mode 2.
                @Suppress("UNCHECKED_CAST")
                val ptr = pending as MutableState<Boolean>
                val res = result as MutableState<Boolean?>
                if (!ptr.value) res.value = false
            }
        }
    }
}
