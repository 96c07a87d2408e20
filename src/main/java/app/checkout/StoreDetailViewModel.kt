package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.launch

class StoreDetailViewModel(
    private val repo: MarketplaceRepository,
) : ViewModel() {

    companion object

    val state: MutableState<StoreLoadState> = mutableStateOf(StoreLoadState())

    /**
     * Each call starts a new coroutine without cancelling earlier ones, so with overlapping calls
     * the last to finish sets the state.
     */
    fun selectStore(storeId: String) {
        state.value = StoreLoadState(true, null)
        viewModelScope.launch {
            val storeResult = repo.getStore(storeId)
            storeResult.onSuccess { store ->
                state.value = StoreLoadState(false, store, null)
            }.onFailure { e ->
                state.value = StoreLoadState(false, null, e.message)
            }
        }
    }
}
