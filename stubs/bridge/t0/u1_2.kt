@file:OptIn(ExperimentalMaterial3Api::class)
package t0

import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DisplayMode
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * The date picker's state callbacks of material3 (DatePicker lambdas): kind 0 sets the display
 * mode, 1 the selected date (millis or null), 2 the displayed month (millis).
 */
class u1_2(private val state: DatePickerState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.displayMode = DisplayMode((value as Number).toInt())
            1 -> state.selectedDateMillis = (value as Number?)?.toLong()
            else -> state.displayedMonthMillis = (value as Number).toLong()
        }
    }
}
