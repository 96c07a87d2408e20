package b8

import app.di.AppContainer
import androidx.compose.runtime.MutableState
import coil.ImageLoader
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * b8.FetchBlock(first, second, completion, kind): two suspend blocks that R8 merged into one class, in
 * the raw form the coroutine builders call (receiver, continuation). Kind 7 (the wizard screen's
 * effect) loads the wizard configuration from the server into the holder, which keeps the
 * built-in one when the request fails. Kind 15 (coil's image painter) executes the request with
 * the image loader.
 */
class FetchBlock(private val first: Any?, private val second: Any?, private val completion: Any?, private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(): Any? = when (kind) {
        7 -> {
            runCatching { (first as AppContainer).cacheManager.fetchWizardConfig() }
                .onSuccess { (second as MutableState<Any?>).value = it }
            Unit
        }
        else -> (second as ImageLoader).execute(first as ImageRequest)
    }
}
