// The ruler capture of compose-ui's LookaheadCapablePlaceable (captureRulers: the placeable result's
// rulers run on the placeable's RulerScope) under the names the i2 files call.
package i2

import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.RulerScope
import androidx.compose.ui.node.LookaheadCapablePlaceable
import androidx.compose.ui.node.OwnerScope

// PlaceableResult is private to compose-ui's LookaheadDelegate.kt, so the OwnerScope it implements
// stands for it.

// PlaceableResult.a = result; MeasureResult.j() = rulers
internal val OwnerScope.a: MeasureResult
    get() = javaClass.getMethod("getResult").apply { isAccessible = true }.invoke(this) as MeasureResult
internal fun MeasureResult.j(): (RulerScope.() -> Unit)? = rulers

// t0_2(placeable) = the placeable's RulerScope
internal fun t0_2(placeable: LookaheadCapablePlaceable): RulerScope = placeable.rulerScope
