package font

import androidx.compose.ui.text.font.FontWeight

/** FontWeight constants as `font.Weight.bold` / `normal`. */
object Weight {
    @JvmField val normal: FontWeight = FontWeight.Normal
    @JvmField val bold: FontWeight = FontWeight.Bold
}
