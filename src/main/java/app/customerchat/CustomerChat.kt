package app.customerchat

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import app.data.dto.ServiceOrderMessageDto
import java.time.Instant
import java.time.ZoneId

/** One row of the customer's order chat: a [CustomerDateSeparator] or a [CustomerMessageItem]. */
sealed class CustomerChatItem

data class CustomerDateSeparator(val label: String) : CustomerChatItem()

/** A message with the label of its author ("Вы", the engineer, support). */
data class CustomerMessageItem(val message: ServiceOrderMessageDto, val authorLabel: String) : CustomerChatItem()

/** Message times are shown in Moscow time, like the rest of the service screens. */
val messageTimeZone: ZoneId = ZoneId.of("Europe/Moscow")

/** The customer's own bubbles: the accent gradient of the order chat's send button. */
val customerBubbleBrush: Brush = Brush.linearGradient(listOf(Color(0xFF4AB8E8), Color(0xFF9D5AE8)))

/** An ISO-8601 instant, or null when blank or unreadable. */
fun parseMessageTime(value: String?): Instant? =
    if (value.isNullOrBlank()) null else runCatching { Instant.parse(value) }.getOrNull()
