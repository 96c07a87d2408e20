/*
 * Runs two prefetch calls and three list loads at the same time in the caller's scope, then
 * returns all five results as one list.
 */
package chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ParallelLoadCoroutine(
    private val viewModel: ChatViewModel,
    private val autoPlay: Boolean,
) {
    // Starts all loads concurrently, then awaits them in start order.
    @Suppress("unused")
    suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
        val prefetchJob = scope.async { PrefetchCoroutine(variant = 1, viewModel = viewModel).invoke() }
        val prefetchAsync = scope.async { PrefetchCoroutine(variant = 0, viewModel = viewModel).invoke() }
        // All three list loads receive the same autoPlay flag, so when it is false none of them
        // calls the api.
        val engAsync = scope.async { LoadListCoroutine(variant = 1, enabled = autoPlay, viewModel = viewModel).invoke() }
        val prefAsync = scope.async { LoadListCoroutine(variant = 2, enabled = autoPlay, viewModel = viewModel).invoke() }
        val listAsync = scope.async { LoadListCoroutine(variant = 0, enabled = autoPlay, viewModel = viewModel).invoke() }
        // Result positions are fixed: api prefetch, repository load, engineers, preferences, then
        // the main list.
        return listOf(
            prefetchJob.await(),
            prefetchAsync.await(),
            engAsync.await(),
            prefAsync.await(),
            listAsync.await(),
        )
    }
}
