package layout

import androidx.compose.foundation.layout.Arrangement as FArrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp

// foundation.layout under invented readable names.

/** rowMeasurePolicy / columnMeasurePolicy in compiled form (composer, changed). */
fun rowMeasurePolicy(arrangement: FArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
    Policies.row(arrangement, alignment, composer, changed)

fun columnMeasurePolicy(arrangement: FArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
    Policies.column(arrangement, alignment, composer, changed)

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(arrangement: FArrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
        Policies.row(arrangement, alignment, composer, changed)
}

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(arrangement: FArrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
        Policies.column(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        Policies.box(alignment, propagateMinConstraints)
}

/** Spacer(modifier) in compiled form. */
object SpacerKt {
    @JvmStatic fun Spacer(modifier: Modifier, composer: Composer) = Policies.spacer(modifier, composer, 0)
}

/** RowScopeInstance, the receiver handed to row content. */
object RowScopeInstance {
    @JvmField val instance: androidx.compose.foundation.layout.RowScope = androidx.compose.foundation.layout.RowScopeInstance
}

/** Arrangement constants and spacedBy (lower-case names). */
object Arrangement {
    @JvmField val top: FArrangement.Vertical = FArrangement.Top
    @JvmStatic fun spacedBy(space: Int): FArrangement.HorizontalOrVertical = FArrangement.spacedBy(Dp(space.toFloat()))
}

/** Arrangement constants and spacedBy (capitalised names). */
object Arrangements {
    @JvmField val Top: FArrangement.Vertical = FArrangement.Top
    @JvmField val Start: FArrangement.Horizontal = FArrangement.Start
    @JvmField val Center: FArrangement.HorizontalOrVertical = FArrangement.Center
    @JvmField val SpaceBetween: FArrangement.HorizontalOrVertical = FArrangement.SpaceBetween
    @JvmStatic fun spacedBy(space: Float): FArrangement.HorizontalOrVertical = FArrangement.spacedBy(Dp(space))
}
