/*
 * Runs the blocking decode while holding one permit of the shared semaphore, which caps concurrent
 * fetches, and makes that work interruptible on cancellation.
 */
package app.fetch

import image.request.ImageRequestOptions
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore

internal class Fetcher(
    val source: Identifier,
    val store: ImageRequestOptions,
    val channel: Semaphore,
    val owner: Icons,
) {
    suspend fun fetchAndAwait(): FetchResult {
        // Acquired before the try so that a cancelled wait never releases a permit it never got.
        channel.acquire()
        try {
            // The blocking work runs interruptibly while the permit is held.
            return runInterruptible(EmptyCoroutineContext) { decodeBlocking() }
        } finally {
            channel.release()
        }
    }

    companion object
}
