package app.about

import androidx.compose.ui.graphics.Color

// The setup screen rebuilds a palette Color from its packed value (Color(x.toULong())); the shared
// palette (app.device.ui.ColorPalette) already holds Colors, so the packed value is the Color's own.
internal fun Color.toULong(): ULong = value
