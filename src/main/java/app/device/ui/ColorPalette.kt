package app.device.ui

import androidx.compose.ui.graphics.Color

/**
 * The statistics and history screens' colours, as source-level Colors: the values of the shared
 * palette of app.checkout.ColorPalette (grey screen background, white panels and cards, secondary
 * text) and the accent. The two screens read them under different names.
 */
object ColorPalette {
    val backgroundColor = Color(0xFFF2F2F7)
    val background = backgroundColor
    val panelColor = Color.White
    val surface = panelColor
    val surfaceColor = Color.White
    val cardColor = surfaceColor
    val secondaryTextColor = Color(0xFF6C6C70)
    val secondaryColor = secondaryTextColor
    val tintColor = Color(0xFF007AFF)
}
