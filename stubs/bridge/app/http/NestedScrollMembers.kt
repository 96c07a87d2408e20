@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.http

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import kotlinx.coroutines.CoroutineScope

// SwitchLambda variants 1 and 2 (the nested-scroll scope lambdas): NestedScrollDispatcher c = its
// scope; NestedScrollNode K0() = its nested coroutine scope (a private getter in the library).
internal inline val NestedScrollDispatcher.c: CoroutineScope? get() = scope
internal fun NestedScrollNode.K0(): CoroutineScope =
    NestedScrollNode::class.java.getDeclaredMethod("getNestedCoroutineScope").apply { isAccessible = true }.invoke(this) as CoroutineScope
