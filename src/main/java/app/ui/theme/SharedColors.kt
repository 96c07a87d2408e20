package app.ui.theme

import androidx.compose.ui.graphics.Color

// The shared colours of package theme under this package's names
val AccentColor = theme.AccentColor
val ShadowColor = theme.ShadowColor

// Icon tints of the profile menu rows
val ProfileOrdersColor = Color(0xFF007AFF)
val ProfileAddressesColor = Color(0xFF34C759)
val ProfileEngineersColor = Color(0xFFFF9500)
val ProfileTariffColor = Color(0xFFAF52DE)
