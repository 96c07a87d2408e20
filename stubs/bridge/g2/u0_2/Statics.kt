@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("PlacementScopeStatics")
package g2.u0_2

// Statics of Placeable.PlacementScope (typealias g2.u0_2) in compiled form, as the offset
// modifier's placement uses them (rtlAware -> f, otherwise d).
import androidx.compose.ui.layout.Placeable

/** place$default(placeable, x, y): zIndex takes its default. */
fun d(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
    with(scope) { placeable.place(x, y) }

/** placeRelative$default(placeable, x, y): zIndex takes its default. */
fun f(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
    with(scope) { placeable.placeRelative(x, y) }
