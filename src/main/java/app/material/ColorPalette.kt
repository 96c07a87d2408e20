package app.material

import androidx.compose.ui.graphics.Color

/** The text colours of the no-connection and support screens, packed, as compiled-form code reads them from ColorLocals. */
class ColorPalette(
    val primaryText: Long = Color(0xFF1C1C1E).value.toLong(),
    val secondaryText: Long = Color(0xFF8E8E93).value.toLong(),
)
