/*
 * Runs one of two repository loads for a query and publishes the results into Compose MutableState
 * fields that the caller reads. Kind 0 fetches a single order, and any other kind loads store
 * products and then categories.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.marketplace.MarketplaceApiImpl
import kotlinx.coroutines.CoroutineScope

class PageLoadSuspend(
    private val repository: MarketplaceApiImpl,
    private val query: String,
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Single lookup: the value goes to resultState, a failure message to errorState
                val result = runCatching { repository.api.getOrder(query) }
                result.onSuccess { order -> resultState.value = order }
                result.onFailure { error -> errorState.value = error.message }
            }
            else -> {
                // Two independent loads; failures leave the states untouched
                val orders = runCatching { repository.fetchStoreProducts(query) }
                orders.onSuccess { products -> resultState.value = products }
                // Runs even when the product load failed, and its result is written into
                // errorState, not resultState.
                val products = runCatching { repository.api.getCategories() }
                products.onSuccess { templates -> errorState.value = templates }
            }
        }
    }
}
