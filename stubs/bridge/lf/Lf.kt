// lf = kotlin (stdlib top level): ResultKt (a_2, ResultKt).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package lf

object a_2 {
    // ResultKt.throwOnFailure(result)
    @JvmStatic fun f(result: Any?) = ResultKt.throwOnFailure(result)
    // ResultKt.createFailure(exception)
    @JvmStatic fun b(exception: Throwable): Any = kotlin.createFailure(exception)
    // LazyKt.lazy(initializer)
    @JvmStatic fun d(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}

// kotlin.ResultKt under its real short name, for Java callers that import lf.ResultKt
object ResultKt {
    @JvmStatic fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }
}

// Result.value (internal) for the member template
object ResultValues {
    @JvmStatic fun value(result: Result<*>): Any? = result.value
    // Result.box-impl(value)
    @JvmStatic fun box(value: Any?): Result<Any?> = Result(value)
}
