package app.chat

// The shared colours of package theme under this package's names
val Accent = theme.AccentColor
val AccentColor = theme.AccentColor
val TextPrimary = theme.TextPrimary
val TextSecondary = theme.TextSecondary
val ScreenBackground = theme.ScreenBackground
val PriceColor = theme.AccentColor
val SectionTitleColor = theme.TextPrimary
val ProgressColor = theme.AppColors.progressColor
val ProgressIndicatorColor = theme.AppColors.progressColor
// The toast over the booking form: dark, rounded, white text
val ToastBackground = androidx.compose.ui.graphics.Color(0xE6323236)
val ToastTextColor = androidx.compose.ui.graphics.Color.White
