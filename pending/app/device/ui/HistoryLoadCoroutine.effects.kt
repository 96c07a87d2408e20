/*
 * Builds suspend blocks meant to run as Compose effects: each function captures state holders and
 * returns a lambda that reads or writes them only when it runs in a coroutine scope. One block
 * copies a loaded offering into editable form fields. Another consumes a one-shot message from the
 * cart state and closes the screen's dialogs. The last runs applyShopQuery with the query text as
 * it is at run time.
 */
package app.device.ui

// Moved aside from HistoryLoadCoroutine.kt (not a first-commit file of its own), see README.

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.checkout.CartUiState
import app.checkout.CartViewModel
import app.data.dto.ServiceOfferingDto
import app.marketplace.MarketplaceRepository
import app.shop.ui.applyShopQuery
import kotlinx.coroutines.CoroutineScope

/** Заполнение полей формы из загруженной услуги. */
fun serviceFormFillEffect(
    offering: ServiceOfferingDto?,
    title: MutableState<String>,
    description: MutableState<String>,
    categoryIndex: MutableIntState,
    price: MutableState<String>,
    duration: MutableState<String>,
    isActive: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    if (offering != null) {
        title.value = offering.title
        description.value = offering.description
        categoryIndex.h(offering.categoryIndex)
        // The price goes into a text field, so it is turned into a string here.
        price.value = offering.priceRub.toString()
        // A null duration shows as "0" rather than an empty field.
        duration.value = (offering.durationMinutes ?: 0).toString()
        // Only an explicit false marks the form inactive, so a null flag counts as active.
        isActive.value = offering.active != false
    }
}

/** Обработка одноразового события корзины: закрываем диалоги и сбрасываем событие в состоянии. */
fun cartEventEffect(
    state: CartUiState,
    viewModel: CartViewModel,
    sheetVisible: MutableState<Boolean>,
    confirmVisible: MutableState<Boolean>,
    progressVisible: MutableState<Boolean>,
    selectedItem: MutableState<ServiceOfferingDto?>,
    message: MutableState<String?>,
): suspend CoroutineScope.() -> Unit = {
    val pending = state.pendingMessage
    if (pending != null) {
        // Every overlay and the selection are reset before the message is shown, so the message is
        // not shown over a half-finished flow.
        sheetVisible.value = false
        confirmVisible.value = false
        progressVisible.value = false
        selectedItem.value = null
        message.value = pending
        // Clearing pendingMessage in the view model's state is what makes the event one-shot: a
        // later state passed to this block carries null and the block does nothing.
        viewModel.state.value = viewModel.uiState.copy(pendingMessage = null)
    }
}

/** Запуск поиска по текущему запросу. */
fun shopQueryEffect(
    query: MutableState<String>,
    lock: CoroutineScope,
    items: MutableState<List<ServiceOfferingDto>>,
    repository: MarketplaceRepository,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String?>,
    hasMore: MutableState<Boolean>,
): suspend CoroutineScope.() -> Unit = {
    applyShopQuery(lock, items, repository, isLoading, errorText, hasMore, query.value)
}
