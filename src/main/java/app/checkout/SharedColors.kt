package app.checkout

// The shared colours of package theme under this package's names
val AccentColor = theme.AccentColor
val TextPrimary = theme.TextPrimary
val CardBackground = theme.CardBackground
val ScreenBackground = theme.ScreenBackground
val DividerColor = theme.DividerColor
val HintColor = theme.HintColor
val Accent = theme.AccentColor
val TextHint = theme.HintColor
val Bg = theme.ScreenBackground
