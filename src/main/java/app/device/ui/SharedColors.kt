package app.device.ui

// The shared accent colour of package theme under this package's name
val AccentColor = theme.AccentColor
