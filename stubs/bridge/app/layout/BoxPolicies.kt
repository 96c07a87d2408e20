package app.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// app.layout.BoxPolicies.measurePolicy = maybeCachedBoxMeasurePolicy.
object BoxPolicies {
    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        layout.Policies.box(alignment, propagateMinConstraints)
}
