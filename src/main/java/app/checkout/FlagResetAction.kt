/*
 * Implements a click handler as a function object that writes into a MutableState<Any?> a value
 * chosen by the integer kind. The written value is false, true, null, a BillingAction,
 * DialogClosed, or the negation of the current Boolean. Because it implements () -> Unit, it can
 * be passed wherever a no-argument lambda is expected.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.about.BillingAction
import app.about.DialogClosed

// Click handler whose kind selects the value written into the state (or toggles a flag).
class FlagResetAction(private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = true
            2 -> state.value = false
            3 -> state.value = false
            4 -> state.value = null
            5 -> state.value = false
            6 -> state.value = false
            // Kinds 7, 11, 13 and 14 toggle by casting the current value to Boolean, so the state
            // must already hold a non-null Boolean or the cast throws.
            7 -> state.value = !(state.value as Boolean)
            // Kinds 8 to 10 store a BillingAction instead of a flag, so the same state can carry
            // which action was chosen.
            8 -> state.value = BillingAction.Cancel
            9 -> state.value = BillingAction.Unbind
            10 -> state.value = BillingAction.Refund
            11 -> state.value = !(state.value as Boolean)
            12 -> state.value = null
            13 -> state.value = !(state.value as Boolean)
            14 -> state.value = !(state.value as Boolean)
            15 -> state.value = true
            16 -> state.value = false
            17 -> state.value = false
            18 -> state.value = null
            19 -> state.value = null
            20 -> state.value = null
            21 -> state.value = true
            22 -> state.value = false
            23 -> state.value = true
            24 -> state.value = false
            25 -> state.value = null
            26 -> state.value = true
            27 -> state.value = false
            // Kind 28 and any unlisted kind, such as -1 or 29, write DialogClosed.
            28 -> state.value = DialogClosed
            else -> state.value = DialogClosed
        }
    }
}
