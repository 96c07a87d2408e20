// pf = kotlin.coroutines: Continuation (d_2), CoroutineContext.Element (g_2).
package pf

typealias d_2<T> = kotlin.coroutines.Continuation<T>
typealias g_2 = kotlin.coroutines.CoroutineContext.Element
