/*
 * A no-argument function object that writes its fixed value into state each time it is invoked.
 */
package app.chat

import androidx.compose.runtime.MutableState

// Устанавливает состояние в заданное значение
private class SetStateAction(
    private val state: MutableState<String>,
    private val value: String
) : () -> Unit {
    override fun invoke() {
        state.value = value
    }
}
