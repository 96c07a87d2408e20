package t0

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.text.TextStyle

// material3 theme types and locals under their R8 names.

/** LocalColorScheme (a), and the colour of a ColorSchemeKeyTokens entry (d). */
object v0_2 {
    @JvmField val a: ProvidableCompositionLocal<ColorScheme> = androidx.compose.material3.LocalColorScheme
    @JvmStatic fun d(token: Int, composer: Composer): Long = M3.colorToken(token, composer)
}

/** LocalTypography (a), and the style of a TypographyKeyTokens entry (a(token, composer)). */
object w9_2 {
    @JvmField val a: ProvidableCompositionLocal<Typography> = androidx.compose.material3.LocalTypography
    @JvmStatic fun a(token: Int, composer: Composer): TextStyle = M3.typographyToken(token, composer)
}

/** ButtonDefaults (a) and ButtonDefaults.buttonColors in compiled form (disabledContentColor removed by R8). */
object g0_2 {
    @JvmField val a: ButtonDefaults = ButtonDefaults
    @JvmStatic fun a(containerColor: Long, contentColor: Long, disabledContainerColor: Long, composer: Composer, default: Int): ButtonColors =
        M3.buttonColors(containerColor, contentColor, disabledContainerColor, 0L, composer, 0, default or 0b1000)
}

@Suppress("UNCHECKED_CAST")
internal fun <T> uc(value: Any?): T = value as T

/** The packed long of a boxed Color, for Java callers (q9_2's Color overload). */
fun packedColor(color: Any): Long = (color as androidx.compose.ui.graphics.Color).value.toLong()
