/*
 * Suspending block that searches products for the current query text: it clears results for short
 * input, otherwise waits, raises the loading flag, asks the repository and stores the returned
 * list.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.address.ScopeRunner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DebouncedSearchJob(
    private val repository: ScopeRunner,
    private val query: String,
    private val queryState: MutableState<String>,
    private val resultsState: MutableState<List<ProductDto>>,
    private val loadingState: MutableState<Boolean>,
    // Both variants run the same search.
    @Suppress("unused") private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (queryState.value.length < 3) {
            resultsState.value = emptyList()
            return
        }
        // Debounce typing before querying.
        delay(400L)
        loadingState.value = true
        // Read after the delay, so text typed during the wait is what gets searched.
        val value = queryState.value
        resultsState.value = repository.runInScope(value, query) as List<ProductDto>
        loadingState.value = false
    }
}
