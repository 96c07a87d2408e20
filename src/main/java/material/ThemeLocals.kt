package material

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text colours, packed, as compiled-form code reads them from LocalColors. */
class Colors(
    val accent: Long = Color(0xFF007AFF).value.toLong(),
    val text: Long = Color(0xFF1C1C1E).value.toLong(),
    val secondaryText: Long = Color(0xFF8E8E93).value.toLong(),
)

val LocalColors: CompositionLocal<Colors> = staticCompositionLocalOf { Colors() }

/** The app's text styles read from LocalTextStyles. */
class TextStyles(
    val title: TextStyle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold),
    val body: TextStyle = TextStyle(fontSize = 15.sp),
    val caption: TextStyle = TextStyle(fontSize = 12.sp),
)

val LocalTextStyles: CompositionLocal<TextStyles> = staticCompositionLocalOf { TextStyles() }

/** Typography of the support and sign-in screens. */
class SupportTypography(
    val labelStyle: TextStyle = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium),
)

object SupportTheme {
    val compositionLocal: CompositionLocal<SupportTypography> = staticCompositionLocalOf { SupportTypography() }
}
