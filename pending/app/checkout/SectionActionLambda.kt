/*
 * Calls one order section function, picked by variant, with the captured order and flags, wrapped
 * as a (Composer, Int) function.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.marketplace.OrderDto
import kotlin.jvm.internal.Lambda

internal class SectionActionLambda(
    private val item: OrderDto,
    private val flags: Int,
    private val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Variants 0 to 6 map one-to-one onto sections. Every other value, negatives included,
        // falls through to renderSummary. Each branch derives its flags the same way, so flags 2
        // becomes 3 before updateChangedFlags.
        when (variant) {
            0 -> showDeliveryMethod(item, composer, updateChangedFlags(flags or 1))
            1 -> showOrderHeader(item, composer, updateChangedFlags(flags or 1))
            2 -> statusStepper(item, composer, updateChangedFlags(flags or 1))
            3 -> orderImage(item, composer, updateChangedFlags(flags or 1))
            4 -> paymentInfo(item, composer, updateChangedFlags(flags or 1))
            5 -> showPromoDetails(item, composer, updateChangedFlags(flags or 1))
            6 -> recipientInfo(item, composer, updateChangedFlags(flags or 1))
            else -> renderSummary(item, composer, updateChangedFlags(flags or 1))
        }
    }
}
