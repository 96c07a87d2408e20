package w6

import androidx.compose.foundation.gestures.snapping.MinFlingVelocityDp
import androidx.compose.ui.unit.Density
import kotlin.math.absoluteValue

// Density.calculateFinalSnappingItem of compose foundation's pager snapping: 0 closest item,
// 1 next item, 2 previous item (the FinalSnappingItem values).
object f_2 {
    @JvmStatic
    fun f(velocity: Float, density: Density): Int = with(density) {
        if (velocity.absoluteValue < MinFlingVelocityDp.toPx()) 0 else if (velocity > 0) 1 else 2
    }
}
