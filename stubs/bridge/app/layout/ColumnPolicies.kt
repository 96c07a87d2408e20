package app.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

// app.layout.ColumnPolicies.measurePolicy = columnMeasurePolicy in compiled form.
object ColumnPolicies {
    @JvmStatic fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        layout.Policies.column(arrangement, alignment, composer, changed)
}
