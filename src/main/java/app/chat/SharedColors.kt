package app.chat

// The shared colours of package theme under this package's names
val Accent = theme.AccentColor
val AccentColor = theme.AccentColor
val TextPrimary = theme.TextPrimary
val TextSecondary = theme.TextSecondary
val ScreenBackground = theme.ScreenBackground
