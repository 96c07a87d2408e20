/*
 * Renders an order's progress inside a column: a header with the remaining step count, an optional
 * delivery estimate, a vertical timeline of steps and a status line in Russian. The caller
 * supplies the step list, the step count and the current index. Each step's look comes from its
 * index relative to currentStep together with order.status. The statuses "delivered" and
 * "cancelled" hide the step counter and the active highlight, and "delivered" also marks the
 * current step as done.
 */
package app.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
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
import app.marketplace.OrderDto
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun ColumnScope.OrderStatusCard(
    order: OrderDto,
    stepCount: Int,
    steps: List<Pair<Int, String>>,
    currentStep: Int,
) {
    val ts = MaterialTheme.typography
    val status = order.status

    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("Статус заказа", style = ts.titleSmall)
        Spacer(Modifier.weight(1f))
        // Finished or cancelled orders show no remaining-step hint, and a stepCount of zero shows
        // the finish label instead of a count.
        if (status != "delivered" && status != "cancelled") {
            Text(
                if (stepCount == 0) "Финиш" else "≈ $stepCount шаг(ов)",
                color  = AppColors2.textSecondary,
                style = ts.bodySmall,
            )
        }
    }
    // The row appears only when an estimate is present and parses; runCatching turns any parse or
    // format failure into an empty string, which hides the row instead of throwing. The time is
    // shown in the device's zone with Russian month names.
    order.estimatedDeliveryTime?.let { etaIso ->
        val fmt = runCatching {
            Instant.parse(etaIso)
                .atZone(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("d MMM, HH:mm", Locale("ru", "RU")))
        }.getOrDefault("")
        if (fmt.isNotEmpty()) Row(
            Modifier.padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.Default.DateRange,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors2.textSecondary,
            )
            Text("Ожидаемое время: $fmt", color = AppColors2.textSecondary, style = ts.bodySmall)
        }
    }
    Column(
        Modifier.padding(top = 12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Only the label of each pair is used. With currentStep = 2 and status "shipped", steps 0
        // and 1 are done, step 2 is active and later steps are upcoming. With "delivered", step 2
        // is also done and no step is active. With "cancelled", steps 0 and 1 are done and every
        // later step looks upcoming.
        steps.forEachIndexed { idx, (_, label) ->
            val done   = idx < currentStep || (idx == currentStep && status == "delivered")
            val active = idx == currentStep && status != "delivered" && status != "cancelled"
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Step marker with the connector line to the next step
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The marker colour follows the precedence done, then active, then inactive,
                    // so a step that is both done and current is drawn green.
                    Box(
                        Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(
                                if (done) Color(0xFF34C759)
                                else if (active) AppColors2.accent.copy(alpha = 0.2f)
                                else AppColors2.inactive,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        if (done) {
                            Icon(
                                Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = Color.White,
                            )
                        } else if (active) {
                            // The inner accent dot is drawn only for the active step; upcoming
                            // steps get an empty circle.
                            Box(
                                Modifier
                                    .size(9.dp)
                                    .clip(CircleShape)
                                    .background(AppColors2.accent)
                            )
                        }
                    }
                    // A connector is drawn below every step except the last. It is green only when
                    // the step lies strictly before currentStep, so the link leaving a delivered
                    // current step stays in the inactive colour.
                    if (idx < steps.size - 1) {
                        Box(
                            Modifier
                                .padding(top = 2.dp)
                                .width(2.dp)
                                .height(12.dp)
                                .background(
                                    if (idx < currentStep) Color(0xFF34C759).copy(alpha = 0.65f)
                                    else AppColors2.inactive,
                                )
                        )
                    }
                }
                Text(
                    label,
                    modifier   = Modifier.weight(1f),
                    color      = if (active) MaterialTheme.colorScheme.onSurface else AppColors2.textSecondary,
                    fontWeight = if (active) FontWeight.Bold else null,
                    style = ts.bodyMedium,
                )
                // The chip uses the same done/active/upcoming precedence as the marker, so its
                // colour always matches its text.
                val chipColor = if (done) Color(0xFF34C759) else if (active) AppColors2.accent else Color.Gray
                Text(
                    if (done) "Готово" else if (active) "Сейчас" else "Далее",
                    modifier = Modifier
                        .clip(RoundedCornerShape(100))
                        .background(chipColor.copy(alpha = 0.12f))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = chipColor,
                    style = ts.labelSmall,
                )
            }
        }
    }
    // Known status codes map to fixed labels, and any other code is shown as the raw string.
    val statusLabel = when (status) {
        "pending"    -> "Ожидает подтверждения"
        "confirmed"  -> "Подтверждён"
        "processing" -> "В обработке"
        "shipped"    -> "Отправлен"
        "delivered"  -> "Доставлен"
        "cancelled"      -> "Отменен покупателем"
        "refunded"   -> "Возврат средств"
        else         -> status
    }
    Text(
        statusLabel,
        color    = AppColors2.textSecondary,
        style = ts.bodySmall,
        modifier = Modifier.padding(top = 8.dp),
    )
}
