package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties

// Readable names of material3 composables in compiled form, handed on to the t0 bridge objects.

object ProgressIndicators {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) */
    @JvmStatic fun CircularProgressIndicator(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                                             composer: Composer, changed: Int, default: Int) =
        t0.p6_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
}

object NoticeKt {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap) */
    @JvmStatic fun CircularProgress(modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
                                    composer: Composer, changed: Int, default: Int) =
        t0.p6_2.a(modifier, color, strokeWidth, trackColor, strokeCap, composer, changed, default)
}

object AlertDialogs {
    /** AlertDialog in the compiled form of t0.n4_2.a (icon removed). */
    @JvmStatic fun AlertDialog(onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, title: Any?,
                               text: Any?, shape: Shape?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
                               textContentColor: Long, tonalElevation: Float, properties: DialogProperties?, composer: Composer,
                               changed: Int, changed1: Int, default: Int) =
        t0.n4_2.a(onDismissRequest, confirmButton, modifier, dismissButton, title, text, shape, containerColor, iconContentColor,
            titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1, default)
}

object LazyListHeader {
    /** material3 Icon(ImageVector, contentDescription, modifier, tint) */
    @JvmStatic fun icon(imageVector: Any, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
                        changed: Int, default: Int) =
        t0.a4_2.b(imageVector, contentDescription, modifier, tint, composer, changed, default)
}

object LocalContentColor {
    @JvmField val compositionLocal: androidx.compose.runtime.ProvidableCompositionLocal<androidx.compose.ui.graphics.Color> =
        androidx.compose.material3.LocalContentColor
}

/** ButtonDefaults.MinWidth / MinHeight, unboxed dp. */
object ButtonSizes {
    @JvmField val minWidth: Float = androidx.compose.material3.ButtonDefaults.MinWidth.value
    @JvmField val minHeight: Float = androidx.compose.material3.ButtonDefaults.MinHeight.value
}

/** ButtonDefaults.IconSpacing, unboxed dp. */
object Dimensions {
    @JvmField val iconSpacing: Float = androidx.compose.material3.ButtonDefaults.IconSpacing.value
}
