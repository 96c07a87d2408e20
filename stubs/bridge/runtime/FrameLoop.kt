package runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

/** The block of Recomposer.recompositionRunner: runs in a coroutine scope against the parent frame clock. */
fun interface FrameLoop {
    suspend fun run(scope: CoroutineScope, clock: MonotonicFrameClock)
}
