package mutation

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The coroutineScope body of DefaultScrollableState.scroll: runs block on receiver under the mutex at priority. */
class MutateBlock(
    val priority: MutatePriority,
    val mutex: MutatorMutex,
    val block: suspend (Any?) -> Unit,
    val receiver: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        mutex.mutateWith(receiver, priority) { block(this) }
    }
}
