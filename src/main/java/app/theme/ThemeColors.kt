package app.theme

import androidx.compose.ui.graphics.Color

/** Accent and muted colours for compiled-form and Java code (packed colours). */
object ThemeColors {
    @JvmField val primary: Long = Color(0xFF007AFF).value.toLong()
    @JvmField val accent: Long = Color(0xFF007AFF).value.toLong()
    @JvmField val muted: Long = Color(0xFF8E8E93).value.toLong()
}
