package app.menu

import androidx.compose.ui.graphics.Color

/** Icon tints of the settings screen's help and about rows, packed. */
object MenuColors {
    val helpTint: Long = Color(0xFFFF9500).value.toLong()
    val aboutTint: Long = Color(0xFF8E8E93).value.toLong()
}
