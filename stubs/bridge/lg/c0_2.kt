package lg

import androidx.compose.runtime.Recomposer

/**
 * lg.c0_2(2, 1, null): the predicate with which the window recomposer's view waits for its
 * recomposer to end (the state ShutDown).
 */
class c0_2(private val kind: Int, private val arity: Int, private val completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == Recomposer.State.ShutDown
}
