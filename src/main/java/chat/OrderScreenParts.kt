package chat

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceRescheduleProposalDto
import app.data.dto.ServiceReviewDto
import app.data.dto.ServiceTimelineEventDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** What the customer's order screen ([OrderScreen]) shows: the order, or a load in progress. */
data class OrderUiState(
    val order: ServiceOrderDetailDto? = null,
    val loading: Boolean = false,
) {
    companion object {
        /** The "locality region" label of a point (the first commit's ReverseGeocodeTask); "" when it finds none. */
        @Suppress("UNCHECKED_CAST")
        suspend fun resolveAddress(context: Context, lat: Double, lon: Double): String = coroutineScope {
            (ReverseGeocodeTask(context, lat, lon, null) as suspend CoroutineScope.() -> String?)(this) ?: ""
        }
    }
}

/** One line of the order's history. */
data class TimelineEntry(val time: String, val text: String)

// The order detail's values under the names the order screen reads.
internal val ServiceOrderDetailDto.createdAt: String?
    get() = timeline.firstOrNull { it.action == "order_created" }?.at

internal val ServiceOrderDetailDto.customerInfo: String? get() = customerNote

internal val ServiceOrderDetailDto.managerInfo: String? get() = engineerCommentPublic

internal val ServiceOrderDetailDto.changeNote: String? get() = cancelReason

internal val ServiceOrderDetailDto.events: List<ServiceTimelineEventDto> get() = timeline

internal val ServiceOrderDetailDto.invoiceItems get() = invoiceLines

internal val ServiceOrderDetailDto.signaturePath: String? get() = checklistClientSignature

internal val ServiceRescheduleProposalDto.options: List<String> get() = slots.orEmpty()

internal val ServiceTimelineEventDto.type: String? get() = action

internal val ServiceTimelineEventDto.text: String? get() = message

internal val ServiceTimelineEventDto.time: String? get() = at

@Composable
internal fun ServiceHeaderRow(order: ServiceOrderDetailDto) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(order.serviceTitle, color = accentColor, fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
            Text(formatDate(order.startAt), color = cardColor, fontSize = 13.sp)
            Text("${order.priceRub} ₽", color = accentColor, fontSize = 15.sp)
        }
        StatusBadge(order.status)
    }
}

/** The proposed new times; a tap picks one (its ISO time and the text shown). */
@Composable
internal fun BadgeRow(options: List<String>, onPick: (String, String) -> Unit) {
    Text("Инженер предлагает другое время", color = accentColor, fontWeight = FontWeight.SemiBold)
    options.forEach { option ->
        val label = formatDate(option)
        OutlinedButton(onClick = { onPick(option, label) }, modifier = Modifier.fillMaxWidth(), shape = chipShape) {
            Text(label, color = accentColor)
        }
    }
}

@Composable
internal fun ActionRow(onClick: () -> Unit, order: ServiceOrderDetailDto) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        EngineerAvatar(order.engineerProfile?.photoUrl)
        Column(modifier = Modifier.weight(1f)) {
            Text(
                order.engineerProfile?.displayTitle ?: order.engineerUsername ?: "Инженер",
                color = accentColor,
                fontWeight = FontWeight.Medium,
            )
            Text("Написать в чат", color = cardColor, fontSize = 13.sp)
        }
    }
}

/** The customer's note and the engineer's comment, each under its author. */
@Composable
internal fun InfoCircles(customer: String, manager: String, order: ServiceOrderDetailDto, context: Context) {
    if (customer.isNotBlank()) {
        Text("Ваш комментарий", color = cardColor, fontSize = 13.sp)
        Text(customer, color = accentColor)
    }
    if (manager.isNotBlank()) {
        Text(order.engineerProfile?.displayTitle ?: "Комментарий инженера", color = cardColor, fontSize = 13.sp)
        Text(manager, color = accentColor)
    }
}

@Composable
internal fun ChangeNote(note: String) {
    Text("Причина изменения", color = cardColor, fontSize = 13.sp)
    Text(note, color = accentColor)
}

/** The invoice lines and their total (the server's total when it gives one). */
@Composable
internal fun InvoiceRows(order: ServiceOrderDetailDto) {
    Text("Счёт", color = accentColor, fontWeight = FontWeight.SemiBold)
    order.invoiceItems.forEach { line ->
        Row(modifier = Modifier.fillMaxWidth()) {
            Text("${line.title} × ${line.quantity}", modifier = Modifier.weight(1f), color = accentColor)
            Text("${line.quantity * line.unitPriceRub} ₽", color = accentColor)
        }
    }
    val total = order.invoiceTotalRub ?: order.invoiceItems.sumOf { it.quantity * it.unitPriceRub }
    Row(modifier = Modifier.fillMaxWidth()) {
        Text("Итого", modifier = Modifier.weight(1f), color = accentColor, fontWeight = FontWeight.SemiBold)
        Text("$total ₽", color = accentColor, fontWeight = FontWeight.SemiBold)
    }
}

@Composable
internal fun SignatureSection(uriHandler: UriHandler, url: String) {
    TextButton(onClick = { runCatching { uriHandler.openUri(url) } }, modifier = Modifier.fillMaxWidth()) {
        Text("Подпись клиента", color = accentColor)
    }
}

@Composable
private fun Stars(rating: Int, onRating: ((Int) -> Unit)?) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        for (i in 1..5) {
            val modifier = if (onRating != null) Modifier.size(28.dp).clickable { onRating(i) } else Modifier.size(20.dp)
            Icon(
                if (i <= rating) Icons.Filled.Star else Icons.Outlined.StarOutline,
                contentDescription = null,
                modifier = modifier,
                tint = mutedTextColor,
            )
        }
    }
}

@Composable
internal fun ReviewSection(review: ServiceReviewDto) {
    Text("Ваш отзыв", color = accentColor, fontWeight = FontWeight.SemiBold)
    Stars(review.rating ?: 0, null)
    review.text?.takeIf { it.isNotBlank() }?.let { Text(it, color = accentColor) }
}

@Composable
internal fun ReviewComposeSection(
    rating: Int,
    onRating: (Int) -> Unit,
    text: String,
    onText: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    Text("Оцените работу инженера", color = accentColor, fontWeight = FontWeight.SemiBold)
    Stars(rating, onRating)
    OutlinedTextField(value = text, onValueChange = onText, modifier = Modifier.fillMaxWidth(), placeholder = { Text("Отзыв") })
    Button(
        onClick = onSubmit,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = mutedTextColor),
    ) {
        Text("Отправить отзыв")
    }
}

@Composable
internal fun TimelineSection(history: List<TimelineEntry>) {
    Text("История", color = accentColor, fontWeight = FontWeight.SemiBold, modifier = Modifier.padding(bottom = 8.dp))
    history.forEach { entry ->
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(formatDate(entry.time), color = cardColor, fontSize = 12.sp)
            Text(entry.text, color = accentColor, fontSize = 14.sp, modifier = Modifier.weight(1f))
        }
    }
}
