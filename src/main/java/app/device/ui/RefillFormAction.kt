/*
 * Updates a refill form through four shared state holders, with the branch picked by type. Type 0
 * writes fixed values to all four holders. Every other type reads the amount and card id as
 * strings, and then sets either an error message or the submit flag.
 */
package app.device.ui

import androidx.compose.runtime.MutableState

// Type 0 puts the form into the waiting-for-device state; other types validate the refill form.
class RefillFormAction(
    private val waterAmount: MutableState<Any?>,
    private val selectedCardId: MutableState<Any?>,
    private val formError: MutableState<Any?>,
    private val submitDone: MutableState<Any?>,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                waterAmount.value = false
                selectedCardId.value = true
                formError.value = 0.1f
                submitDone.value = "Ожидание ответа устройства…"
                return Unit
            }

            else -> {
                // Spaces are removed first, so "1 000" parses as 1000.0.
                val amount = (waterAmount.value as String).replace(" ", "").toDoubleOrNull()
                // A blank card id, an amount that does not parse, or an amount of zero or less
                // sets the error and leaves submitDone as it was.
                if ((selectedCardId.value as String).isBlank() || amount == null || amount <= 0.0) {
                    formError.value = "Выберите картридж и укажите ресурс"
                    return Unit
                }
                // Any earlier error is cleared before the submit flag is set.
                formError.value = null
                submitDone.value = true
                return Unit
            }
        }
    }
}
