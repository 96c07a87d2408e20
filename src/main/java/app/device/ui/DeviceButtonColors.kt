package app.device.ui

/** Text colour of the device screens' text-button labels: the theme's accent. */
val ActionTextColor = theme.AccentColor

/**
 * The cartridge card's renew button is filled (not outlined) when the cartridge's resource is
 * running low.
 */
val app.device.codec.FilterRemaining.highlightRenew: Boolean get() = isLow
