/*
 * Captures a footer promo item, its modifier, label and four callbacks so that PromoItem can be
 * called later as a (Composer, Int) function.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.marketplace.FooterPromoDto
import kotlin.jvm.internal.Lambda

internal class FieldBlockLambda(
    private val item: FooterPromoDto,
    private val modifier: Modifier,
    private val label: String,
    private val header: Function1<Any?, Unit>,
    private val primaryAction: Function1<Any?, Unit>,
    private val secondaryAction: Function1<Any?, Unit>,
    private val trailingAction: Function1<Any?, Unit>,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Flags come from the captured field with bit 0 set, not from changed: flags 4 becomes 5
        // before updateChangedFlags.
        PromoItem(item, modifier, label, header, primaryAction, secondaryAction, trailingAction, composer, updateChangedFlags(flags or 1),)
    }
}
