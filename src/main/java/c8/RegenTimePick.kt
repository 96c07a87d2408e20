package c8

import androidx.compose.runtime.MutableState
import java.util.Locale

/**
 * c8.RegenTimePick(time, shown, kind): a two-argument callback that R8 merged into one class. Kind 3 is the
 * wizard's regeneration-time pick: the hour and minute become "HH:mm" (7 and 5 give "07:05") and
 * the picker closes.
 */
@Suppress("UNUSED_PARAMETER")
class RegenTimePick(private val time: MutableState<Any?>, private val shown: MutableState<Any?>, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(hour: Any?, minute: Any?): Any? {
        time.value = "%02d:%02d".format(Locale.ROOT, hour as Int, minute as Int)
        shown.value = false
        return Unit
    }
}
