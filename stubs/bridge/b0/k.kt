package b0

import androidx.compose.ui.layout.Placeable

// b0.k = the merged placement lambdas { placeable.place(0, 0) } of compose layouts in compiled form
// (measured child placed at the layout's origin); the kind of the compiled form picks no other path.
class k(private val placeable: Placeable, @Suppress("UNUSED_PARAMETER") kind: Int) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) { placeable.place(0, 0) }
    }
}
