package w2

import androidx.compose.ui.text.font.FontWeight

// androidx.compose.ui.text.font under R8 names.

/** FontWeight constants (the used ones, in declaration order): Normal, Medium, SemiBold, Bold. */
object r_2 {
    @JvmField val c: FontWeight = FontWeight.Normal
    @JvmField val d: FontWeight = FontWeight.Medium
    @JvmField val e: FontWeight = FontWeight.SemiBold
    @JvmField val f: FontWeight = FontWeight.Bold
}
