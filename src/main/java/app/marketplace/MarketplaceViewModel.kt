package app.marketplace

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The marketplace catalog's view model; its product search runs as DeviceTaskCoroutine case 8.
 * The search field (InputCallbackDispatcher selector 9) keeps the running search in
 * pendingSearchJob and its results in uiState.
 */
class MarketplaceViewModel(val repository: MarketplaceRepository) : ViewModel() {
    val uiState = MutableStateFlow(MarketplaceSearchState())
    var pendingSearchJob: Job? = null
}

/** The products the last search found. */
data class MarketplaceSearchState(val searchResults: List<ProductDto> = emptyList())
