package t0

import androidx.compose.material3.SnackbarHostState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * `t0.g8_2.b(state, message, continuation)`: SnackbarHostState.showSnackbar(message) in compiled form. Kotlin can't
 * reach a static member through the g8_2 typealias, so SnackbarEffect's calls name this object instead.
 */
object SnackbarCalls {
    @JvmStatic fun b(state: SnackbarHostState, message: String, continuation: Continuation<Any?>): Any? =
        suspend { state.showSnackbar(message) }.startCoroutineUninterceptedOrReturn(continuation)
}
