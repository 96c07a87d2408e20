package app.profile

import androidx.compose.ui.graphics.Color

/** Icon tints of the settings screen's profile rows, packed. */
object ProfileColors {
    val profileTint: Long = theme.AccentColor.value.toLong()
    val scheduleTint: Long = Color(0xFFFF9500).value.toLong()
    val geographyTint: Long = Color(0xFF34C759).value.toLong()
}
