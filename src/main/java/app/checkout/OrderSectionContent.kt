/*
 * Renders one section of a store's details as the content of a lazy list item, reading only the
 * StoreDto it was given. The section is picked by the integer passed at construction. Each branch
 * shows a bold heading over a column built from one part of the store: its name, its seven weekday
 * hour entries through statusRow, its delivery options, or its payment methods. Delivery and
 * payment type strings not in the lookup fall back to the raw type with its first letter
 * capitalized, so unlisted values still show.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.marketplace.StoreDto

// kind selects the store section: 0 about, 1 working hours, 2 delivery, anything else payment methods
internal class OrderSectionContent(private val order: StoreDto, private val kind: Int) {
    /**
     * Declared as an extension on LazyItemScope, so it can only be called from inside an item
     * block of a lazy list. The branch never changes for an instance because kind is fixed at
     * construction.
     */
    @Composable
    fun LazyItemScope.Content() {
        when (kind) {
            0 -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(text = "О магазине", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // A name that is empty or only whitespace shows a dash instead of an empty
                    // line.
                    Text(text = order.name.ifBlank { "—" }, style = MaterialTheme.typography.bodyLarge)
                }
            }
            1 -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(text = "Режим работы", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Days are always listed Monday to Sunday. Each value goes to statusRow
                        // unchanged, so how a day's hours look is decided there.
                        val h = order.workingHours
                        statusRow("Понедельник", h.monday)
                        statusRow("Вторник", h.tuesday)
                        statusRow("Среда", h.wednesday)
                        statusRow("Четверг", h.thursday)
                        statusRow("Пятница", h.friday)
                        statusRow("Суббота", h.saturday)
                        statusRow("Воскресенье", h.sunday)
                    }
                }
            }
            2 -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(text = "Доставка", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    // Each delivery option becomes one row: the mark and type name sit on the
                    // left, and SpaceBetween pushes the price to the right edge. An empty list
                    // leaves only the heading.
                    order.deliveryOptions.forEach { it ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                                // The mark and its color both follow isAvailable, so an
                                // unavailable option is still listed, only flagged.
                                Text(
                                    text = if (it.isAvailable) "✓" else "✗",
                                    color = if (it.isAvailable) Color(0xFF34C759) else Color(0xFFFF3B30)
                                )
                                // The match ignores case because the type is lowercased first. For
                                // example, "PICKUP" maps to the pickup label, while an unlisted
                                // "courier" shows as "Courier".
                                val typeName = when (it.type.lowercase()) {
                                    "delivery" -> "Доставка"
                                    "pickup" -> "Самовывоз"
                                    "express" -> "Экспресс"
                                    else -> it.type.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
                                }
                                Text(text = typeName, style = MaterialTheme.typography.bodyLarge)
                            }
                            // The price is shown only for available options. toInt drops the
                            // fraction rather than rounding, so 149.99 shows as 149 ₽.
                            if (it.isAvailable) {
                                Text(
                                    text = "${it.price.toInt()} ₽",
                                    color = AppColors.Primary,
                                    fontWeight = FontWeight.SemiBold
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    Text(text = "Способы оплаты", fontSize = 20.sp, fontWeight = FontWeight.Bold)
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // One card-styled row is drawn per payment method. clip comes before
                        // background so the fill follows the rounded corners, and padding comes
                        // after it so the content sits inside the fill.
                        order.paymentMethods.forEach {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(8.dp))
                                    .background(AppColors.CardBackground)
                                    .padding(horizontal = 12.dp, vertical = 8.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon is decorative, so its contentDescription is null and
                                // screen readers skip it. The method name is then the only text
                                // read out.
                                Icon(
                                    imageVector = Icons.Filled.CheckCircle,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp),
                                    tint = AppColors.Primary
                                )
                                // Uses the same case-insensitive mapping as the delivery types.
                                // For example, "Card" becomes the card label and an unknown
                                // "crypto" shows as "Crypto".
                                val methodName = when (it.type.lowercase()) {
                                    "cash" -> "Наличные"
                                    "card" -> "Карта"
                                    "online" -> "Онлайн"
                                    else -> it.type.replaceFirstChar { c -> if (c.isLowerCase()) c.titlecase() else c.toString() }
                                }
                                Text(text = methodName, style = MaterialTheme.typography.bodyMedium)
                            }
                        }
                    }
                }
            }
        }
    }
}
