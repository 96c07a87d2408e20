package chat

import androidx.compose.runtime.Composable
import app.chat.ChatBubble
import app.chat.DateSeparatorChip
import app.chat.MessageItem
import app.data.dto.ServiceOrderMessageDto

/** A row of the customer's order chat: a day header or a message with its sender's heading. */
sealed class RequestChatFeedRow {
    data class DateSeparator(val label: String) : RequestChatFeedRow()

    data class ChatBubble(val message: ServiceOrderMessageDto, val heading: String) : RequestChatFeedRow()
}

/** Draws one feed row with the order chat's day chip and message bubble. */
@Composable
fun RequestChatFeedItem(row: RequestChatFeedRow, state: ServiceUiState) {
    when (row) {
        is RequestChatFeedRow.DateSeparator -> DateSeparatorChip(app.chat.DateSeparator(row.label))
        is RequestChatFeedRow.ChatBubble -> ChatBubble(MessageItem(row.message, row.heading))
    }
}
