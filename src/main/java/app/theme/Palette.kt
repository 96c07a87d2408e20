package app.theme

import androidx.compose.ui.graphics.Color

/** Text and accent colours for compiled-form code (packed colours). */
object Palette {
    val accent: Long = Color(0xFF007AFF).value.toLong()
    val primaryText: Long = Color(0xFF1C1C1E).value.toLong()
    val secondaryText: Long = Color(0xFF8E8E93).value.toLong()
    val muted: Long = Color(0xFF8E8E93).value.toLong()
}
