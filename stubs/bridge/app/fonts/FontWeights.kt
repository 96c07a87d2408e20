package app.fonts

import androidx.compose.ui.text.font.FontWeight

// app.fonts.FontWeights = the FontWeight constants.
object FontWeights {
    @JvmField val bold: FontWeight = FontWeight.Bold
}
