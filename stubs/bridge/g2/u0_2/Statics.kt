@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("PlacementScopeStatics")
package g2.u0_2

// Statics of Placeable.PlacementScope (typealias g2.u0_2) in compiled form: the $default forms
// with zIndex left at its default.
import androidx.compose.ui.layout.Placeable

/** place(placeable, x, y). */
fun d(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
    with(scope) { placeable.place(x, y) }

/** placeRelative(placeable, x, y). */
fun f(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
    with(scope) { placeable.placeRelative(x, y) }
