package gestures

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

/**
 * foundation DefaultScrollableState (private in the library): a ScrollableState over onDelta with
 * the scroll scope, mutex and scrolling flag that the compiled scroll() lambdas read.
 */
class ScrollController(val onDelta: (Float) -> Float) : ScrollableState {
    val scrollScope: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float): Float = if (pixels.isNaN()) 0f else onDelta(pixels)
    }
    val mutex = MutatorMutex()
    val scrollingState = mutableStateOf(false)

    override val isScrollInProgress: Boolean get() = scrollingState.value

    override fun dispatchRawDelta(delta: Float): Float = onDelta(delta)

    override suspend fun scroll(scrollPriority: MutatePriority, block: suspend ScrollScope.() -> Unit) = coroutineScope {
        mutex.mutateWith(scrollScope, scrollPriority) {
            scrollingState.value = true
            try {
                block()
            } finally {
                scrollingState.value = false
            }
        }
    }
}
