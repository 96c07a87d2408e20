/*
 * No-argument callback that writes one fixed value, chosen by mode, into the shared state: true,
 * false, null, a picker object, or the stored YearMonth moved by one month. Every mode returns
 * Unit except 22, which returns the result of d0.i_2 on the stored function without writing the
 * state.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.history.EndPicker
import app.history.PickerHidden
import app.history.PickerOpen
import app.history.StartPicker
import java.time.YearMonth

// Each mode is one state callback of the screens that share this class.
class StateResetLambda(
    private val mode: Int,
    private val state: MutableState<Any?>,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (mode) {
            0 -> state.value = true
            1 -> state.value = false
            2 -> state.value = false
            3 -> state.value = null
            4 -> state.value = null
            5 -> state.value = false
            6 -> state.value = false
            7 -> state.value = false
            8 -> state.value = false
            9 -> state.value = null
            10 -> state.value = false
            11 -> state.value = true
            12 -> state.value = false
            13 -> state.value = true
            14 -> state.value = true
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = false
            19 -> state.value = false
            20 -> state.value = false
            21 -> state.value = true
            // The cast only checks that the value is a Function1; any other value throws
            // ClassCastException.
            22 -> return d0.i_2(state.value as Function1<Any?, Unit>)
            // minusMonths rolls over the year, so January becomes December of the year before; a
            // non-YearMonth value throws ClassCastException.
            23 -> state.value = (state.value as YearMonth).minusMonths(1L)
            24 -> state.value = (state.value as YearMonth).plusMonths(1L)
            25 -> state.value = PickerOpen
            26 -> state.value = PickerHidden
            27 -> state.value = PickerHidden
            28 -> state.value = StartPicker
            else -> state.value = EndPicker
        }
        return Unit
    }
}
