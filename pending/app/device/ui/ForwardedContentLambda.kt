/*
 * Holds a title, subtitle and click callback. When invoked with a Composer, it renders them as a
 * section card for variant 0 or as a header card for any other variant. It forwards the stored
 * changed flags with the lowest bit set and ignores the flags passed to invoke.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ForwardedContentLambda(
    val title: String,
    val subtitle: String,
    val onClick: () -> Unit,
    val changed: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, recomposeChanged: Int) {
        when (variant) {
            0 -> DeviceSectionCards.SectionCard(title, subtitle, onClick, composer, updateChangedFlags(changed or 1))
            else -> RegenDetailScreen.HeaderCard(title, subtitle, onClick, composer, updateChangedFlags(changed or 1))
        }
    }
}
