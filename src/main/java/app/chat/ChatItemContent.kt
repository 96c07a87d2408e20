/*
 * Renders chat timeline rows in Compose for two parallel feeds: one of engineer chat items and one
 * of customer chat items. Each holder class wraps a list and exposes a lambda that a lazy list
 * calls with a row index. The lambda picks either a centered date chip or a message bubble
 * depending on the item's type. Both bubble functions follow the same path: parse the creation
 * time, format it as hours and minutes, then choose alignment, brush and text colours from the
 * sender role.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.customerchat.CustomerChatItem
import app.customerchat.CustomerDateSeparator
import app.customerchat.CustomerMessageItem
import app.customerchat.customerBubbleBrush
import app.customerchat.messageTimeZone
import app.customerchat.parseMessageTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Corner radius shared by both bubble shapes, so all four corners are equally rounded in both
 * feeds.
 */
private val CORNER_SMALL = 20.dp

/**
 * Centered pill for a day divider; its visuals are identical to the customer variant below, so a
 * style change must be made in both.
 */
@Composable
internal fun DateSeparatorChip(item: DateSeparator) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.92f),
            tonalElevation = 2.dp,
        ) { Text(item.label, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium) }
    }
}

@Composable
internal fun ChatBubble(item: MessageItem) {
    // A null result is handled below, so a missing or unparsable timestamp still renders the
    // bubble.
    val instant = parseInstant(item.message.createdAt)

    // Falls back to a dash rather than an empty string so the time row keeps its height.
    val timeText = if (instant != null) {
        // A 24-hour, zero-padded pattern in chatTimeZone, e.g. an instant falling at 9:03 in that
        // zone prints as "09:03".
        DateTimeFormatter.ofPattern("HH:mm").withZone(chatTimeZone).format(instant)
    } else {
        "—"
    }

    // The engineer's own messages sit at the end of the row and use the accent gradient
    val isEngineer = item.message.senderRole == "engineer"

    val bubbleShape = RoundedCornerShape(CORNER_SMALL)

    val bubbleColor = MaterialTheme.colorScheme.surfaceVariant
    // A two-stop gradient of one colour gives a flat fill, so both branches yield a Brush for the
    // same background call.
    val bubbleBrush = if (isEngineer) engineerBubbleBrush else Brush.linearGradient(listOf(bubbleColor, bubbleColor))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isEngineer) Arrangement.End else Arrangement.Start,
    ) {
        // Modifier order matters: shadow comes before clip so it is not clipped away, and padding
        // comes last so it insets the text inside the painted background. widthIn only caps the
        // width at 300dp; short messages stay narrower.
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .shadow(4.dp, bubbleShape, spotColor = Color.Black.copy(alpha = 0.06f))
                .clip(bubbleShape)
                .background(bubbleBrush, bubbleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // Uppercasing follows Russian locale case rules instead of the device default.
            val roleText = item.showPeerLabel.uppercase(Locale("ru"))
            Text(
                roleText,
                color = if (isEngineer) Color.White.copy(alpha = 0.85f) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.3.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            // A null body renders as an empty line instead of failing.
            val displayText = item.message.body.orEmpty()
            Text(
                displayText,
                modifier = Modifier.padding(top = 6.dp),
                color = if (isEngineer) Color.White else MaterialTheme.colorScheme.onSurface,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyLarge,
            )
            // Aligned to the end of the column, so the time sits bottom-right whatever the sender
            // side.
            Text(
                timeText,
                modifier = Modifier.padding(top = 8.dp).align(Alignment.End),
                color = if (isEngineer) Color.White.copy(alpha = 0.75f) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Copy of DateSeparatorChip for the customer item type, kept private and used only by
 * CustomerChatItemContent.
 */
@Composable
private fun CustomerDateSeparatorChip(item: CustomerDateSeparator) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        contentAlignment = Alignment.Center,
    ) {
        Surface(
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.92f),
            tonalElevation = 2.dp,
        ) { Text(item.label, modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp), style = MaterialTheme.typography.labelMedium) }
    }
}

/**
 * Mirrors ChatBubble, but parses and formats with the customer helpers and treats the "customer"
 * role as the local sender.
 */
@Composable
private fun CustomerChatBubble(item: CustomerMessageItem) {
    val instant = parseMessageTime(item.message.createdAt)

    // Same "HH:mm" formatting and dash fallback as ChatBubble, but in messageTimeZone.
    val timeText = if (instant != null) {
        DateTimeFormatter.ofPattern("HH:mm").withZone(messageTimeZone).format(instant)
    } else {
        "—"
    }

    // The customer's own messages sit at the end of the row and use the accent gradient
    val isCustomer = item.message.senderRole == "customer"

    val bubbleShape = RoundedCornerShape(CORNER_SMALL)

    val bubbleColor = MaterialTheme.colorScheme.surfaceVariant
    val bubbleBrush = if (isCustomer) customerBubbleBrush else Brush.linearGradient(listOf(bubbleColor, bubbleColor))

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isCustomer) Arrangement.End else Arrangement.Start,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = 300.dp)
                .shadow(4.dp, bubbleShape, spotColor = Color.Black.copy(alpha = 0.06f))
                .clip(bubbleShape)
                .background(bubbleBrush, bubbleShape)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // The label comes from authorLabel here, not from a role flag, and is uppercased with
            // the same Russian locale rules.
            val roleText = item.authorLabel.uppercase(Locale("ru"))
            Text(
                roleText,
                color = if (isCustomer) Color.White.copy(alpha = 0.85f) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.3.sp,
                style = MaterialTheme.typography.labelSmall,
            )
            val displayText = item.message.body.orEmpty()
            Text(
                displayText,
                modifier = Modifier.padding(top = 6.dp),
                color = if (isCustomer) Color.White else MaterialTheme.colorScheme.onSurface,
                lineHeight = 22.sp,
                style = MaterialTheme.typography.bodyLarge,
            )
            Text(
                timeText,
                modifier = Modifier.padding(top = 8.dp).align(Alignment.End),
                color = if (isCustomer) Color.White.copy(alpha = 0.75f) else MaterialTheme.colorScheme.onSurfaceVariant,
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Holds the engineer feed and serves its row content by index.
 */
internal class ChatItemContent(
    private val items: List<ChatRenderedItem>,
) {
    /**
     * Indexes items directly, so the lazy list must be declared with a count equal to items.size;
     * any larger index throws. The lambda is built once per instance and keeps reading the same
     * list.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
        when (val item = items[itemIndex]) {
            is DateSeparator -> DateSeparatorChip(item)
            is MessageItem -> ChatBubble(item)
        }
    }
}

/**
 * Customer counterpart of ChatItemContent, with the same indexing rule.
 */
internal class CustomerChatItemContent(
    private val items: List<CustomerChatItem>,
) {
    /**
     * Dispatches on the customer item types; the list size must match the row count, as in
     * ChatItemContent.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { itemIndex ->
        when (val item = items[itemIndex]) {
            is CustomerDateSeparator -> CustomerDateSeparatorChip(item)
            is CustomerMessageItem -> CustomerChatBubble(item)
        }
    }
}
