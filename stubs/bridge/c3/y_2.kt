package c3

import androidx.compose.ui.text.style.TextDecoration

/** c3.y_2 = TextDecoration's companion: b = None. */
object y_2 {
    @JvmField val b: TextDecoration = TextDecoration.None
}
