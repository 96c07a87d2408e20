/*
 * Applies a dialog result to three Compose states, and caseIndex decides how the argument and the
 * states are read. Cases 0 and 1 take a String message, set both flags to false and store the
 * message. Case 2 and every other index take a picked LocalDate and write it to the first state.
 * They pull the second date onto it when the two would cross, then set the Boolean in the third
 * state to false. In the date cases the state names no longer fit: the first two hold dates and
 * the third holds a flag.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DialogStateUpdater(
    private val visibleState: MutableState<*>,
    private val endDateState: MutableState<*>,
    private val messageState: MutableState<*>,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * p1 must be a String for cases 0 and 1 and a LocalDate for the other cases. A null or any
     * other type makes the cast fail.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val message = p1 as String
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val end = endDateState as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val msg = messageState as MutableState<String>

                // Cases 0 and 1 run identical steps.
                visible.value = false
                end.value = false
                msg.value = message
            }
            1 -> {
                val message = p1 as String
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val end = endDateState as MutableState<Boolean>
                @Suppress("UNCHECKED_CAST")
                val msg = messageState as MutableState<String>

                visible.value = false
                end.value = false
                msg.value = message
            }
            2 -> {
                val picked = p1 as LocalDate
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as MutableState<LocalDate>
                @Suppress("UNCHECKED_CAST")
                val end = endDateState as MutableState<LocalDate>
                @Suppress("UNCHECKED_CAST")
                val shown = messageState as MutableState<Boolean>

                visible.value = picked

                // Keep the other date from lying after the picked one.
                if (visible.value.isBefore(end.value)) {
                    end.value = visible.value
                }

                // The flag is cleared in both branches, whether or not the other date moved.
                shown.value = false
            }
            else -> {
                val picked = p1 as LocalDate
                @Suppress("UNCHECKED_CAST")
                val visible = visibleState as MutableState<LocalDate>
                @Suppress("UNCHECKED_CAST")
                val end = endDateState as MutableState<LocalDate>
                @Suppress("UNCHECKED_CAST")
                val shown = messageState as MutableState<Boolean>

                visible.value = picked

                // Keep the other date from lying before the picked one.
                if (visible.value.isAfter(end.value)) {
                    end.value = visible.value
                }

                shown.value = false
            }
        }
    }
}
