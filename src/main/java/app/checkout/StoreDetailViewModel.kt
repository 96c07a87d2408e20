/*
 * Loads a single store through the repository and exposes the outcome as observable Compose state.
 * selectStore first publishes a loading state, cancels any earlier job, then launches a new one in
 * viewModelScope whose success or failure replaces the state.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.marketplace.MarketplaceRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class StoreDetailViewModel(
    private val repo: MarketplaceRepository,
) : ViewModel() {

    companion object

    val state: MutableState<StoreLoadState> = mutableStateOf(StoreLoadState())

    private var loadJob: Job? = null

    /**
     * Each call cancels the previous load before starting a new coroutine, so only the most
     * recently selected store sets the state.
     */
    fun selectStore(storeId: String) {
        state.value = StoreLoadState(true, null)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val storeResult = repo.getStore(storeId)
            // Throws if this job was cancelled during the repository call, so a superseded result
            // is dropped before it reaches the state.
            ensureActive()
            storeResult.onSuccess { store ->
                state.value = StoreLoadState(false, store, null)
            }.onFailure { e ->
                state.value = StoreLoadState(false, null, e.message)
            }
        }
    }
}
