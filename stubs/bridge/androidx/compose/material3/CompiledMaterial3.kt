// Compiled-form calls (composer and change flags passed by hand) of material3 composables under their
// real names: first-commit files that import the real name call it this way. Colours and text units
// arrive packed (Long) or as source-level values, both are accepted.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

internal fun compiledColor(color: Any?): Long = when (color) {
    is Color -> color.value.toLong()
    is Long -> color
    else -> Color.Unspecified.value.toLong()
}

internal fun compiledTextUnit(unit: Any?): Long = when (unit) {
    is TextUnit -> unit.packedValue
    is Long -> unit
    else -> TextUnit.Unspecified.packedValue
}

/** Text(String, ...) as t0.q9_2.b: 17-parameter flag layout, fontStyle/fontFamily/onTextLayout left out. */
fun Text(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Long,
    textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean,
    maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = t0.q9_2.b(text, modifier, compiledColor(color), compiledTextUnit(fontSize), fontWeight, letterSpacing,
    textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, changed1, default)

/** Icon(ImageVector, contentDescription, modifier, tint) with its default mask. */
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Any?,
    composer: Composer, changed: Int, default: Int,
) = t0.M3.icon(imageVector, contentDescription, modifier, compiledColor(tint), composer, changed, default)

/** The determinate LinearProgressIndicator(progress: Float, modifier, color, trackColor, strokeCap), every argument given. */
fun LinearProgressIndicator(
    progress: Float, modifier: Modifier, color: Any?, trackColor: Any?, strokeCap: Int, composer: Composer, changed: Int,
) = CompiledMaterial3Calls.linearProgress(progress, modifier, compiledColor(color), compiledColor(trackColor), strokeCap,
    composer, changed, 0)
