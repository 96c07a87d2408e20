package c0

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/**
 * c0.i_2 = AndroidParagraphIntrinsics' resolveTypeface block; f = the intrinsics it resolves for.
 * A result that may still change is chained onto the intrinsics' tracked typefaces, so a later
 * font load marks the paragraph stale.
 */
internal class i_2(@JvmField val f: AndroidParagraphIntrinsics) : (FontFamily?, FontWeight, FontStyle, FontSynthesis) -> Typeface {
    override fun invoke(family: FontFamily?, weight: FontWeight, style: FontStyle, synthesis: FontSynthesis): Typeface {
        val result = f.fontFamilyResolver.resolve(family, weight, style, synthesis)
        if (result is TypefaceResult.Immutable) return result.value as Typeface
        val head = re.h0_2(result, re.h0_2.resolvedTypefaces(f))
        re.h0_2.setResolvedTypefaces(f, head)
        return head.d
    }
}
