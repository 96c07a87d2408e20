@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package c3

import androidx.compose.ui.text.style.TextForegroundStyle

/** c3.c0_2 = TextForegroundStyle's companion (internal type): a = Unspecified. */
internal object c0_2 {
    val a: TextForegroundStyle = TextForegroundStyle.Unspecified
}
