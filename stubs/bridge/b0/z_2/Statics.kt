@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER", "INVISIBLE_REFERENCE")
@file:JvmName("ColumnScopeStatics")
package b0.z_2

// Statics of b0.z_2 (typealias ColumnScope): a = ColumnScopeInstance, b(m) = m.weight(1f, fill = true).
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Modifier

@JvmField val a: ColumnScope = ColumnScopeInstance

fun b(modifier: Modifier): Modifier = with(ColumnScopeInstance) { modifier.weight(1f, true) }
