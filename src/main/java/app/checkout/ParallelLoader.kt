/*
 * Runs cart view-model loads as suspend blocks chosen by kind. Kind 0 loads unpaid orders into
 * state. Kind 1 starts two RefreshCoroutine jobs at once in the given scope and returns both
 * results as a Pair. Any other kind runs a kind 1 loader inside its own coroutineScope and copies
 * that pair into banner and promo state.
 */
package app.checkout

import app.marketplace.HomeBannerDto
import app.marketplace.PromoBlockDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ParallelLoader(
    val viewModel: CartViewModel,
    val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // A failed fetch is caught and leaves the current unpaid list unchanged.
                val result = runCatching { viewModel.repo.fetchUnpaidOrders() }
                result.getOrNull()?.let { list -> viewModel.update { it.copy(unpaidPendingOrders = list) } }
                return Unit
            }
            1 -> {
                // Both loads start before either result is awaited.
                val deferred = scope.async { RefreshCoroutine(4, viewModel).run() }
                val deferred2 = scope.async { RefreshCoroutine(5, viewModel).run() }
                return Pair(deferred.await(), deferred2.await())
            }
            else -> {
                val result = runCatching {
                    val child = ParallelLoader(viewModel, 1)
                    // coroutineScope waits for both child jobs. If either one fails, the failure
                    // is caught here and no state is updated.
                    coroutineScope(child) as Pair<*, *>
                }
                result.getOrNull()?.let { pair ->
                    val banner = pair.first as HomeBannerDto?
                    val offers = pair.second as List<PromoBlockDto>
                    // A null banner is replaced with an empty HomeBannerDto, and bannerLoading is
                    // cleared only on success.
                    viewModel.update {
                        it.copy(
                            bannerLoading = false,
                            homeBanner = banner ?: HomeBannerDto(),
                            promoBlocks = offers,
                        )
                    }
                }
                return Unit
            }
        }
    }
}
