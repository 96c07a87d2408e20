// Compiled-form calls (composer and change flags passed by hand) of foundation-layout composables
// under their real names: first-commit files that import the real name call them this way.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

fun Spacer(modifier: Modifier, composer: Composer) = layout.Policies.spacer(modifier, composer, 0)

/** The content-less Box(modifier). */
fun Box(modifier: Modifier, composer: Composer, changed: Int) = CompiledLayoutCalls.box(modifier, composer, changed)

fun rowMeasurePolicy(
    horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int,
): MeasurePolicy = layout.Policies.row(horizontalArrangement, verticalAlignment, composer, changed)

fun columnMeasurePolicy(
    verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int,
): MeasurePolicy = layout.Policies.column(verticalArrangement, horizontalAlignment, composer, changed)
