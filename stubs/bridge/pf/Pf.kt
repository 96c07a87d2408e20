// pf = kotlin.coroutines: Continuation (d_2).
package pf

typealias d_2 = kotlin.coroutines.Continuation<Any?>
