package app.device.ui

// The back arrows of the settings and device screens are tinted with the app's accent colour.
val settingsAccentColor = AccentColor
val deviceAccentColor = AccentColor
