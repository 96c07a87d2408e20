package chat

// Colours of the order-detail and reschedule sections: the app's accent and text colours
val OdAccent = theme.AccentColor
val OdLink = theme.AccentColor
val OdTextPrimary = theme.TextPrimary
val OdTextSecondary = theme.TextSecondary
