@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("PlacementScopeMotionStatics")
package g2.u0_2

// Placeable.PlacementScope's private handleMotionFrameOfReferencePlacement(placeable) in compiled form,
// reached through its synthetic accessor.
import androidx.compose.ui.layout.Placeable

fun a(scope: Placeable.PlacementScope, placeable: Placeable) {
    Placeable.PlacementScope::class.java.getMethod(
        "access\$handleMotionFrameOfReferencePlacement", Placeable.PlacementScope::class.java, Placeable::class.java
    ).invoke(null, scope, placeable)
}
