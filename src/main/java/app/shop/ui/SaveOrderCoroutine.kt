/*
 * Creates a store product from form state. It marks loading, uploads any pending images, then
 * sends a create request built from the name, description, category values, price, quantity and
 * image list. Success calls onDone, failure writes a message into errorState, and loading is
 * cleared after either outcome.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceRepository
import app.marketplace.StoreAdminProductCreateBody

class SaveOrderCoroutine(
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val repository: MarketplaceRepository,
    private val category: String,
    private val price: Double,
    private val quantity: Int,
    private val ordersState: MutableState<List<String>>,
    private val itemsState: MutableState<List<PendingProductImage>>,
    private val nameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val categoryState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
    private val onDone: () -> Unit,
) {

        suspend operator fun invoke() {
            loadingState.value = true
            errorState.value = null
            runCatching {
                // The first entry of this list becomes the main image and the rest become extra
                // images; an empty list makes first() throw, which ends up in onFailure.
                var orderList = ordersState.value
                // Сначала загружаем ожидающие элементы и добавляем результат к списку
                if (itemsState.value.isNotEmpty()) {
                    val uploaded = repository.uploadProductImages(itemsState.value.map { it.jpeg })
                    orderList = orderList + uploaded
                    // Writing the merged list back and clearing the pending items before the
                    // create call means a failed create does not upload the same images again on
                    // retry.
                    ordersState.value = orderList
                    itemsState.value = emptyList()
                }
                repository.api.createProduct(
                    StoreAdminProductCreateBody(
                        nameState.value,
                        descriptionState.value.ifBlank { " " },
                        category,
                        categoryState.value,
                        price,
                        quantity,
                        mainImage = orderList.first(),
                        images = orderList.drop(1),
                        isAvailable = flagState.value,
                    ),
                    "store",
                )
            }.onSuccess {
                onDone()
            }.onFailure {
                errorState.value = it.message ?: "Не удалось создать товар"
            }
            loadingState.value = false
        }
}
