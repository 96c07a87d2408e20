@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("PlacementScopeLayerStatics")
package g2.u0_2

// Placeable.PlacementScope.placeRelativeWithLayer(placeable, x, y) in compiled form ($default:
// zIndex and layerBlock left at their defaults).
import androidx.compose.ui.layout.Placeable

fun h(scope: Placeable.PlacementScope, placeable: Placeable, x: Int, y: Int) =
    with(scope) { placeable.placeRelativeWithLayer(x, y) }
