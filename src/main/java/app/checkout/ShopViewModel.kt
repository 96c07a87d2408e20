package app.checkout

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import app.marketplace.ProductDto
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The product search that ViewModelFactory builds for any kind but 0 and 1 and that
 * ClearKeyStateAction runs for its key: search(key) looks the key up in the catalog.
 */
class ShopViewModel(private val repository: MarketplaceRepository) : ViewModel() {
    /** The products of the last search that answered. */
    val results = mutableStateOf<List<ProductDto>>(emptyList())
    val isLoading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    private var searchJob: Job? = null

    /**
     * A blank key lists the catalog unfiltered (first page of 50). A new search cancels the one
     * before it; a failed search keeps the earlier results and sets error.
     */
    fun search(key: String) {
        searchJob?.cancel()
        isLoading.value = true
        error.value = null
        searchJob = viewModelScope.launch {
            try {
                results.value = repository.searchProducts(search = key.trim().ifBlank { null }, page = 1, limit = 50)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error.value = e.message ?: "Ошибка поиска"
            }
            isLoading.value = false
        }
    }
}
