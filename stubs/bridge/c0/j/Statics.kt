@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER", "UNCHECKED_CAST")
@file:JvmName("LazyListScopeStatics")
package c0.j

// Static helpers of LazyListScope (typealias c0.j) in compiled form; R8 removed contentType
// (its default bit is always set). A set bit in dflt means "take the default".
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** item$default(scope, key, content, dflt): bit 0 = key. */
fun y0(scope: LazyListScope, key: Any?, content: Any, dflt: Int) =
    scope.item(if (dflt and 1 != 0) null else key, null, cast<@Composable LazyItemScope.() -> Unit>(content))

/** items$default(scope, count, key, itemContent, dflt): bit 1 = key. */
fun A0(scope: LazyListScope, count: Int, key: ((Int) -> Any)?, content: Any, dflt: Int) =
    scope.items(count, if (dflt and 2 != 0) null else key, { null }, cast<@Composable LazyItemScope.(Int) -> Unit>(content))

// A plain checkcast: a cast to a function type would also check the arity, which a ComposableLambda fails.
private fun <T> cast(f: Any): T = f as T
