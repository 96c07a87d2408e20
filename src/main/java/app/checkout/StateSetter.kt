/*
 * Writes a value into a Compose MutableState, handled per kind; most kinds store the value exactly
 * as given.
 */
package app.checkout

import androidx.compose.runtime.MutableState

class StateSetter(
    private val kind: Int,
    state: MutableState<*>,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    private val state = state as MutableState<Any?>

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = value
            // Throws unless the value is a non-null OrderDto.
            1 -> state.value = value as app.marketplace.OrderDto
            14 -> state.value = value
            15 -> state.value = value
            // Stores "year" when the number's integer part is 1, for example 1 or 1.7, and "month"
            // for any other number, such as 0 or 12.
            16 -> state.value = if ((value as Number).toInt() == 1) "year" else "month"
            17 -> state.value = value
            18 -> state.value = value
            19 -> state.value = value
            20 -> state.value = value
            21 -> state.value = value
            22 -> state.value = value
            23 -> state.value = value
            else -> state.value = value
        }
    }
}
