@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package mg

// mg.a_2 = kotlinx.coroutines AbortFlowException (thrown by a collector to stop the flow it owns)
fun a_2(owner: Any): Throwable = kotlinx.coroutines.flow.internal.AbortFlowException(owner)
