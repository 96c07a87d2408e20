package app.checkout

/** Colour of secondary text (captions, hints) on the billing and checkout cards. */
val SecondaryTextColor = theme.TextSecondary
