package app.chat

/** One row of an order chat list: a [DateSeparator] or a [MessageItem]. */
sealed class ChatItem

/** The chat list's rows under the name the list content uses. */
typealias ChatRenderedItem = ChatItem
