package app.device.ui

import androidx.compose.ui.graphics.Color

/**
 * Colours of the statistics and TDS history screens. The two screens name the same four colours
 * differently (backgroundColor / background, panelColor / surface, surfaceColor / cardColor,
 * secondaryTextColor / secondaryColor).
 */
object ColorPalette {
    /** Grouped background behind the panels. */
    val backgroundColor = Color(0xFFF2F2F7)
    /** Top bar and filter panel. */
    val panelColor = Color.White
    /** Chart cards; callers draw it at half alpha over the background. */
    val surfaceColor = Color.White
    /** Captions and axis labels. */
    val secondaryTextColor = Color(0xFF8E8E93)
    /** Accent of the device icons in the setup dialog. */
    val tintColor = Color(0xFF007AFF)

    val background get() = backgroundColor
    val surface get() = panelColor
    val cardColor get() = surfaceColor
    val secondaryColor get() = secondaryTextColor
}
