/*
 * Loads product-detail data for one requested product, chosen by kind: similar products, the
 * product's store, or both together written into the host's state. A failed repository call
 * becomes an empty list or null instead of an exception.
 */
package app.checkout

import app.marketplace.ProductDto
import app.marketplace.StoreDto
import kotlinx.coroutines.async

class FilteredFeedLoader(
    private val kind: Int,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val host: ProductDetailsViewModel,
    private val request: ProductDto,
) {
    suspend fun run(): Any? = when (kind) {
        0 -> loadSimilar()
        1 -> loadStore()
        else -> loadAll()
    }
// Similar products by category, falling back to a search by name
    private suspend fun loadSimilar(): List<ProductDto> {
        val repo = host.repo
        val byCategory = runCatching {
            repo.searchProducts(null, request.categoryId, null, 24, null)
        }.getOrElse { emptyList() }
            .filter { it.id != request.id }
            .take(10)
        // If the category search fails, or returns nothing once the requested product is removed,
        // the name search runs instead; either result keeps at most 10 items.
        if (byCategory.isNotEmpty()) return byCategory
        return runCatching { repo.searchProducts(request.name, null, null, 24, null) }
            .getOrElse { emptyList() }
            .filter { it.id != request.id }
            .take(10)
    }

    private suspend fun loadStore(): StoreDto? =
        runCatching { host.repo.api.getStore(request.storeId) }.getOrNull()

    private suspend fun loadAll() {
// load in parallel with async {..}
        val storeJob = scope.async { loadStore() }
        val relatedJob = scope.async { loadSimilar() }
        // Both jobs start before either await, so the two loads overlap; the await order only
        // decides which result is read first.
        val storeData = storeJob.await()
        val relatedData = relatedJob.await()
        host.setState(
            host.getState().copy(
                isLoading = false,
                product = request,
                store = storeData,
                similarProducts = relatedData,
            ),
        )
    }
}
