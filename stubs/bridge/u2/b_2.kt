package u2

import android.graphics.Typeface
import androidx.compose.ui.text.android.style.TypefaceSpan

// u2.b_2(kind, typeface) = compose ui-text's TypefaceSpan(typeface); the kind of the merged compiled form is unused.
@Suppress("UNUSED_PARAMETER", "FunctionName")
internal fun b_2(kind: Int, typeface: Typeface): TypefaceSpan = TypefaceSpan(typeface)
