package chat

// The shared colours of package theme under this package's names
val TextPrimary = theme.TextPrimary
val TextSecondary = theme.TextSecondary
val DividerColor = theme.DividerColor

typealias ChatColors = app.chat.ChatColors
