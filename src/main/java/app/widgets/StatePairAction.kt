package app.widgets

import androidx.compose.runtime.MutableIntState

/** Kind 7: a time picker's (hour, minute) written into its two int states. */
class StatePairAction(
    private val kind: Int,
    private val first: MutableIntState,
    private val second: MutableIntState,
) : (Int, Int) -> Unit {
    override fun invoke(a: Int, b: Int) {
        first.intValue = a
        second.intValue = b
    }
}
