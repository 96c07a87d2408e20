package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

/** coroutines.CoroutineIntrinsics.createUnintercepted = createCoroutineUnintercepted of a suspend receiver block. */
object CoroutineIntrinsics {
    @JvmStatic
    fun createUnintercepted(receiver: Any?, completion: Continuation<Unit>, block: Function2<Any?, Any?, Any?>): Continuation<Unit> =
        unchecked<suspend Any?.() -> Unit>(block).createCoroutineUnintercepted(receiver, completion)

    @Suppress("UNCHECKED_CAST")
    private fun <T> unchecked(value: Any): T = value as T
}
