@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * c_2.a(modifier, itemProvider, state, orientation, userScrollEnabled): Modifier.lazyLayoutSemantics
 * (not reversed) in the element form the compiled code calls without a composer; this library
 * version composes it.
 */
object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    internal fun a(modifier: Modifier, itemProvider: Any, state: LazyLayoutSemanticState, orientation: Orientation, userScrollEnabled: Boolean): Modifier =
        modifier.composed {
            lazyLayoutSemantics(itemProvider as () -> LazyLayoutItemProvider, state, orientation, userScrollEnabled, false)
        }
}
