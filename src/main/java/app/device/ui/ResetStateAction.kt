package app.device.ui

import androidx.compose.runtime.MutableState

/**
 * Resets the captured state: most cases set it to false, cases 12, 13 and 15 to null,
 * case 14 sets the flag through [writeFlag].
 */
class ResetStateAction(
    private val switchId: Int,
    private val state: MutableState<Boolean?>,
) : Function0<Unit> {
    override fun invoke() {
        when (switchId) {
            // Ids without a listed branch, including negatives and those above 28, fall to else
            // and also get false.
            0, 2, 4, 5, 6, 7, 8, 9, 10, 11, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28 -> { state.value = false }
            1 -> { state.value = false }
            3 -> { state.value = false }
            12 -> { state.value = null }
            13 -> { state.value = null }
            15 -> { state.value = null }
            // Case 14 is the only branch that can leave true behind, and it goes through writeFlag
            // instead of assigning state.value.
            14 -> { writeFlag(state, true) }
            else -> { state.value = false }
        }
    }
}
