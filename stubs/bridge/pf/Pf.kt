// pf = kotlin.coroutines: Continuation (d_2), CoroutineContext.Element (g_2).
package pf

typealias d_2 = kotlin.coroutines.Continuation<Any?>
