@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")
package rf

import kotlin.coroutines.Continuation

// The hand-written suspend state machines extend the stdlib's continuation classes under R8 names,
// with invokeSuspend renamed j (it gets the raw result: a value or a Result.Failure) and create renamed g.

private fun raw(result: Result<Any?>): Any? = result.exceptionOrNull()?.let { kotlin.createFailure(it) } ?: result.getOrNull()

/** kotlin.coroutines.jvm.internal.SuspendLambda */
abstract class i_2(arity: Int, completion: Continuation<Any?>?) : kotlin.coroutines.jvm.internal.SuspendLambda(arity, completion) {
    abstract fun g(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>
    abstract fun j(result: Any?): Any?
    final override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        g(value, completion as Continuation<Any?>) as Continuation<Unit>
    final override fun invokeSuspend(result: Result<Any?>): Any? = j(raw(result))
}
