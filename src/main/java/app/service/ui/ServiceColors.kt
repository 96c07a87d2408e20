package app.service.ui

import androidx.compose.ui.graphics.Color

// The service engineer's screens use the app's colours.
val ServiceAccent = theme.AccentColor
val ServiceTextPrimary = theme.TextPrimary
val ServiceTextSecondary = theme.TextSecondary

/** The same colours packed, as compiled-form code passes them; the current slot is drawn in green. */
object ServiceColors {
    private fun packed(color: Color): Long = color.value.toLong()

    val textPrimary: Long = packed(theme.TextPrimary)
    val textSecondary: Long = packed(theme.TextSecondary)
    val accent: Long = packed(theme.AccentColor)
    val accentCurrent: Long = packed(Color(0xFF34C759))
    val divider: Long = packed(theme.DividerColor)
}
