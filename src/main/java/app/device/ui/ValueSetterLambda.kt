/*
 * Writes a callback value into one shared state, cast or converted by kind; a value of the wrong
 * type throws a cast exception. Any kind not listed, including negatives and 29 upward, expects a
 * LocalDate.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.chat.ClientId
import java.time.LocalDate

class ValueSetterLambda(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value as Boolean
            // Kinds 1, 2 and 19 read the value as an index into an options list, so it must be in
            // range.
            1 -> state.value = ReportMode.options[value as Int]
            2 -> state.value = TdsPeriod.options[value as Int]
            3, 4 -> state.value = value as String
            5 -> {
                // Only digits are kept, so "12-34" becomes "1234" before it is passed on with 4.
                val digits = (value as String).filter(Char::isDigit)
                state.value = gg.i_2.a1(4, digits)
            }
            6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18 -> state.value = value as String
            19 -> state.value = PeriodUnit.options[value as Int]
            20, 21, 22, 23, 24, 25, 26, 27 -> state.value = value as String
            28 -> state.value = ClientId(value as String)
            else -> state.value = value as LocalDate
        }
    }
}
