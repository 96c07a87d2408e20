package chat

// The shared colours of package theme under this package's names
val TextPrimary = theme.TextPrimary
val TextSecondary = theme.TextSecondary
val DividerColor = theme.DividerColor

typealias ChatColors = app.chat.ChatColors

/** Colours of the request dialogs, packed (Long) where compiled-form code reads them. */
object ChatPalette {
    val placeholderIconColor: Long = androidx.compose.ui.graphics.Color(0xFF8E8E93).value.toLong()
}
