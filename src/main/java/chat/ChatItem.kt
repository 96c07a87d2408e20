package chat

/** One row of the customer's chat list: a [DateSeparator] or a [Message2]. */
sealed class ChatItem
