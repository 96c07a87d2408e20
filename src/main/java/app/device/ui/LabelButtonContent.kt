/*
 * Draws the captured text through one composable body picked by variant, and every body is guarded
 * by the same skip check on changed and composer.skipping. The variants differ only in what
 * accompanies the text: a style and colour read from the composer, a fixed colour such as
 * lineColor or colorBlue, a full-width modifier, or a preceding fixed caption.
 */
package app.device.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import chat.accentColor
import chat.cardColor

/** Button and message texts showing [text], styled by [variant]. */
class LabelButtonContent(
    val text: String,
    private val variant: Int,
) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Style and colour are read from the composer on each composition rather than
                    // captured, so they follow whatever values the composer currently provides.
                    val style = composer.consume(t0.w9_2.a).j
                    val color = composer.consume(t0.v0_2.a).q
                    t0.q9_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                }
            }
            // Variant 1 is identical to variant 0.
            1 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val style = composer.consume(t0.w9_2.a).j
                    val color = composer.consume(t0.v0_2.a).q
                    t0.q9_2.b(text, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65530)
                }
            }
            // Passes only the text and the composer, leaving every other parameter at the values
            // given here. The else branch does the same for any unmatched variant.
            2 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
            // Same as variant 2 except for the colour lineColor. Variant 5 does the same with
            // colorBlue.
            3 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.q9_2.b(text, null, lineColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
            }
            4 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // fillMaxWidth(1.0f) stretches the text to the full width offered by the
                    // parent.
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    t0.q9_2.b(text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 131068)
                }
            }
            5 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.q9_2.b(text, null, colorBlue, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                }
            }
            // Draws two texts in order: first a fixed caption in cardColor, then the captured text
            // in accentColor, each with its own size argument.
            6 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.q9_2.b(
                        "Сообщение инженера",
                        null, cardColor, fe.c_2.X(12), w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 200070, 0, 131026,
                    )
                    t0.q9_2.b(
                        text, null, accentColor, fe.c_2.X(14), null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 3456, 0, 131058,
                    )
                }
            }
            else -> {
                // Reached by any variant other than 0 to 6, including negative ones.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.q9_2.b(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
                }
            }
        }
    }
}
