/*
 * Wraps a call to contentSlot as a Composer/Int function, passing the stored arguments on; the
 * incoming changed value is not used, and flags come from `$$changed` with bit 1 set.
 */
package chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.contentSlot

internal class ContentSlotLambda(
    val `$index`: Int,
    val `$headerContent`: Function1<*, *>,
    val `$bodyContent`: Function1<*, *>,
    val `$msDelay`: Long,
    val `$msDur`: Long,
    val `$$changed`: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = contentSlot(
        `$index`,
        `$headerContent`,
        `$bodyContent`,
        `$msDelay`,
        `$msDur`,
        composer,
        updateChangedFlags(`$$changed` or 1),
    )
}
