// Members of the Recomposer's write recording (prepareCompose { modifiedValues.forEach(recordWriteOf) })
// under the names the i2 files call.
package i2

import androidx.collection.ScatterSet
import androidx.compose.runtime.ControlledComposition

// ScatterSet: a = metadata, b = elements
internal val ScatterSet<*>.a: LongArray get() = s.ScatterSetFields.metadata(this)
internal val ScatterSet<*>.b: Array<Any?> get() = s.ScatterSetFields.elements(this)

// ControlledComposition: w(value) = recordWriteOf
internal fun ControlledComposition.w(value: Any?) = recordWriteOf(value!!)

// RecomposeScopeImpl.b = owner (private); RecomposeScopeOwner.p(scope, instance) = invalidate
internal val androidx.compose.runtime.RecomposeScopeImpl.b: androidx.compose.runtime.RecomposeScopeOwner?
    get() = androidx.compose.runtime.RecomposeScopeImpl::class.java.getDeclaredField("owner")
        .apply { isAccessible = true }.get(this) as androidx.compose.runtime.RecomposeScopeOwner?
internal fun androidx.compose.runtime.RecomposeScopeOwner.p(scope: androidx.compose.runtime.RecomposeScopeImpl, instance: Any?) =
    invalidate(scope, instance)
