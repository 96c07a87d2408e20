/*
 * Renders one service order as two composable blocks that a caller places inside its own Column: a
 * header with title, status, start time and price, and a materials list with total and payment
 * label. Both read only the invoice given to the constructor and keep no state of their own, so
 * showing a changed order needs a new instance.
 */
package chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceOrderDetailDto

class InvoiceSummaryContent(
    private val invoice: ServiceOrderDetailDto
) {

    // Header: title with status, schedule line and price
    val summary: @Composable ColumnScope.() -> Unit = {
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title the width left over after the badge, so a long title
            // wraps instead of pushing the badge off the row.
            Text(
                text = invoice.serviceTitle,
                modifier = Modifier.weight(1f),
                color = TextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.SemiBold
            )
            Spacer(Modifier.width(8.dp))
            // The status badge follows the title, top-aligned with its first line.
            StatusBadge(invoice.status)
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Outlined.Schedule,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = TextSecondary
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = formatDate(invoice.startAt),
                color = TextPrimary,
                fontSize = 14.sp
            )
            // Duration is shown only when it is positive
            val duration = invoice.durationMinutes?.takeIf { it > 0 }
            // For example 45 shows as "  ·  45 мин"; null, 0 and negative values add nothing.
            if (duration != null) {
                Text(
                    text = "  ·  $duration мин",
                    color = TextSecondary,
                    fontSize = 14.sp
                )
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Сумма", color = TextSecondary, fontSize = 14.sp)
            // The weighted spacer takes all free width, pushing the price to the right edge.
            Spacer(Modifier.weight(1f))
            Text(
                text = "${invoice.priceRub} ₽",
                color = TextPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }

    // Materials: invoice lines, total and payment status
    val materials: @Composable ColumnScope.() -> Unit = {
        Text(text = "Материалы", color = TextPrimary, fontWeight = FontWeight.SemiBold)
        for (line in invoice.invoiceLines) {
            // Each invoice line gets its own full-width row; an empty list leaves just the
            // heading, divider and total.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(
                    text = line.title,
                    modifier = Modifier.weight(1f),
                    color = TextPrimary,
                    fontSize = 14.sp
                )
                // Shows quantity and unit price as given, not their product: quantity 2 at 150
                // gives "2×150 ₽".
                Text(
                    text = "${line.quantity}×${line.unitPriceRub} ₽",
                    color = TextSecondary,
                    fontSize = 12.sp
                )
            }
        }
        HorizontalDivider(color = DividerColor)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = "Итого", color = TextPrimary, fontWeight = FontWeight.SemiBold)
            // A null total shows as "0 ₽". Below, an empty payment status is labelled like "none",
            // and a null or unrecognised status reaches else, which shows the raw text or the same
            // default.
            Text(text = "${invoice.invoiceTotalRub ?: 0} ₽", color = TextPrimary, fontWeight = FontWeight.Bold)
        }
        val paymentLabel = when (invoice.paymentStatus) {
            "none", "" -> "оплата не указана"
            "unpaid" -> "не оплачено"
            "partial" -> "частично"
            "paid" -> "оплачено"
            else -> invoice.paymentStatus ?: "оплата не указана"
        }
        Text(text = paymentLabel, color = TextSecondary, fontSize = 12.sp)
    }
}
