package app.checkout

import app.marketplace.MarketplaceViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * SearchRunner(viewModel, query, continuation, kind) in the four-argument form the marketplace search
 * field starts: kind 1 searches the marketplace's products for the query and shows them as the search
 * results. A failed search leaves the earlier results; a cancelled one (a newer query) changes nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun SearchRunner(viewModel: MarketplaceViewModel, query: String, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit {
    require(kind == 1) { "SearchRunner kind $kind" }
    return {
        try {
            val found = viewModel.repository.searchProducts(search = query)
            viewModel.uiState.value = viewModel.uiState.value.copy(searchResults = found)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The earlier results stay.
        }
    }
}
