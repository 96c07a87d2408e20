/*
 * Draws the single lazy-list item at index by casting the untyped items list according to variant,
 * and wires each entry to a click action that shares the selection holder. Every branch relies on
 * the caller: items must hold ServiceOfferingDto for variant 0, lists of ProductDto for variant 1
 * and StoreDto otherwise, or the cast throws ClassCastException during composition.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.checkout.CheckoutDimens
import app.checkout.ProductCard
import app.checkout.ProductClickAction
import app.checkout.SelectableItemText
import app.common.categoryLabel
import app.data.dto.ServiceOfferingDto
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import app.services.ServiceClickAction

// Item content for lazy lists; variant 0 shows services, 1 rows of products, any other stores.
internal class ListContent(
    private val items: List<*>,
    private val selection: MutableState<Any?>,
    private val variant: Int,
) {
    /**
     * index must be a valid position in items, or the lookup throws IndexOutOfBoundsException.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                val service = items[index] as ServiceOfferingDto
                // Keyed on service, remember keeps the same ServiceClickAction across
                // recompositions and rebuilds it only when a different service object appears at
                // this position.
                val onClick = remember(service) { ServiceClickAction(28, service, selection) }
                // clickable comes before background and padding, so the tap area covers the whole
                // card, padding included.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onClick)
                        .background(Color.Black.copy(alpha = 0.55f), RoundedCornerShape(14.dp))
                        .padding(14.dp),
                ) {
                    Text(
                        text = service.title,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Row {
                        // Price and duration share one Row; for example, priceRub 1500 and
                        // durationMinutes 60 render as "1500 ₽ · 60 мин".
                        Text(
                            text = "${service.priceRub} ₽",
                            color = PriceColor,
                            fontWeight = FontWeight.SemiBold,
                        )
                        Text(
                            text = " · ${service.durationMinutes} мин",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall,
                        )
                        // Because the check is == false, a null active is treated like true, and
                        // only an explicit false adds the label.
                        if (service.active == false) {
                            Text(
                                text = "скрыта",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFFE67810),
                                style = MaterialTheme.typography.labelSmall,
                            )
                        }
                    }
                    Text(
                        text = service.description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }

            1 -> {
                // The cast checks only that the element is a List. The element types are not
                // checked, so a wrong element fails later, when the loop reads it as a ProductDto.
                @Suppress("UNCHECKED_CAST")
                val rowItems = items[index] as List<ProductDto>
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = CheckoutDimens.horizontalPadding, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(CheckoutDimens.itemSpacing),
                ) {
                    // Every card takes weight 1f, so n cards split the width left after spacing
                    // equally; for example, two cards get half each.
                    for (product in rowItems) {
                        ProductCard(
                            product,
                            categoryLabel(product.category),
                            ProductClickAction(product, selection, 0),
                            Modifier.weight(1f),
                        )
                    }
                    // Keeps a single card at half width
                    if (rowItems.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }

            else -> {
                // Reached for any variant other than 0 and 1, including negative values.
                val store = items[index] as StoreDto
                // Unlike in the service branch, this action is not remembered and is rebuilt on
                // each recomposition.
                SelectableItemText(store, StoreSelectAction(7, store, selection))
            }
        }
    }
}
