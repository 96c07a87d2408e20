/*
 * Validates the product form synchronously and, only when it passes, launches SaveOrderCoroutine
 * in the given scope with the parsed price and quantity.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitOrderAction(
    private val viewModel: CoroutineScope,
    private val priceInput: MutableState<String>,
    private val quantityInput: MutableState<String>,
    private val nameInput: MutableState<String>,
    private val categoryInput: MutableState<String>,
    private val errorState: MutableState<String?>,
    private val dateState: MutableState<Boolean>,
    private val repository: MarketplaceRepository,
    private val title: String,
    private val amountState: MutableState<List<String>>,
    private val statusState: MutableState<List<PendingProductImage>>,
    private val ordersState: MutableState<String>,
    private val itemsState: MutableState<Boolean>,
    private val onDone: () -> Unit,
) {
    operator fun invoke() {
        // A comma decimal is accepted: "12,5" becomes 12.5, while text such as "abc" gives null
        // and fails validation.
        val parsedPrice = priceInput.value.replace(',', '.').toDoubleOrNull()
        // A blank or non-integer quantity, such as "" or "3.5", falls back to 0 instead of
        // blocking the save.
        val parsedMinPrice = quantityInput.value.toIntOrNull() ?: 0
        if (nameInput.value.isBlank() || categoryInput.value.isBlank() || parsedPrice == null) {
            errorState.value = "Заполните название, цену и категорию"
            return
        }
        viewModel.launch {
            // Arguments bind by position: dateState is the loading flag, title the category,
            // amountState the image list, statusState the pending images, ordersState the
            // description and itemsState the availability flag.
            SaveOrderCoroutine(
                dateState,
                errorState,
                repository,
                title,
                parsedPrice,
                parsedMinPrice,
                amountState,
                statusState,
                nameInput,
                ordersState,
                categoryInput,
                itemsState,
                onDone,
            ).invoke()
        }
    }
}
