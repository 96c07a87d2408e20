/*
 * Renders one of several card bodies into a Column scope, chosen by the variant fixed at
 * construction. Variant 0 stacks the delivery method, an optional delivery-note row and the order
 * header. Variants 1 to 3 each hand the whole order to a single section function, and any other
 * variant shows the order notes under a heading.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.marketplace.OrderDto
import kotlin.jvm.internal.Lambda
import theme.AccentColorPacked as AccentColor

internal class CardBlockLambda(
    private val item: OrderDto,
    private val variant: Int,
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 calls the section functions with a literal 8 rather than the incoming
                // changed, so these calls get the same flags whatever this lambda receives.
                showDeliveryMethod(item, composer, 8)
                val note = item.deliveryNote
                // isNullOrBlank treats null, empty and whitespace-only notes alike, so a note of "
                // " adds nothing here, while the n4_2.e call after this block still runs either
                // way.
                if (!note.isNullOrBlank()) {
                    t0.n4_2.e(0.0f, 6, 0L, Modifier.padding(vertical = 8.dp), composer)
                    // Row and Column are source-level composables: the row runs as a composable lambda
                    // on this composer.
                    (@Composable {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        t0.a4_2.b(n2.d_2.l(), null, Modifier.size(18.dp), AccentColor, composer, 432, 0)
                        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                            // Both q9_2.b calls read a style from the same composition local
                            // value: the heading takes member i and the note takes member l. Only
                            // the note passes AccentColor.
                            t0.q9_2.b("Доставка", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.consume(t0.w9_2.a).i, composer, 6, 0, 65534)
                            t0.q9_2.b(note, null, AccentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.consume(t0.w9_2.a).l, composer, 0, 0, 65530)
                        }
                    }
                    } as (Composer, Int) -> Unit)(composer, 0)
                }
                t0.n4_2.e(0.0f, 6, 0L, Modifier.padding(vertical = 8.dp), composer)
                showOrderHeader(item, composer, 8)
            }

            1 -> {
                recipientInfo(item, composer, 8)
            }

            2 -> {
                paymentInfo(item, composer, 8)
            }

            3 -> {
                showPromoDetails(item, composer, 8)
            }

            else -> {
                t0.q9_2.b("Комментарий к заказу", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, composer.consume(t0.w9_2.a).i, composer, 6, 0, 65534)
                // The !! makes this branch require non-null notes: with item.notes null it throws
                // NullPointerException after the heading call has already run.
                val notes = item.notes!!
                // Same style member l that the delivery note uses in variant 0.
                val style = composer.consume(t0.w9_2.a).l
                t0.q9_2.b(notes, Modifier.padding(top = 4.dp), AccentColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528)
            }
        }
    }
}
