/*
 * Setter action that writes the captured value into the Int state on invoke; every mode ends in
 * that same assignment.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import chat.chipShape

class SetValueAction(
    private val value: Int,
    private val state: MutableState<Int>,
    private val mode: Int,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> state.value = value
            1 -> state.value = value
            else -> {
                val shape = chipShape
                state.value = value
            }
        }
    }
}
