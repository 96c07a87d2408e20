package mg

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// kotlinx.coroutines ChannelFlow and ChannelFlowOperator are internal coroutines
// API (an opt-in error), so the callers' casts go to their public supertype Flow; the renamed members
// (b = collectTo, g = flowCollect, in the h-dc member template) reach the protected methods here.

/** Calls the protected suspend method [name] of [owner] (one argument of [argType]) on [target]. */
suspend fun callProtectedSuspend(target: Any, owner: String, name: String, argType: Class<*>, arg: Any?): Any? {
    val method = Class.forName(owner).getDeclaredMethod(name, argType, Continuation::class.java)
    method.isAccessible = true
    return suspendCoroutineUninterceptedOrReturn { continuation ->
        try {
            method.invoke(target, arg, continuation)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }
}
