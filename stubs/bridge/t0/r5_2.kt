package t0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * t0.r5_2 = material3 NavigationBarKt: a = NavigationBar(modifier, containerColor, contentColor, tonalElevation,
 * windowInsets, content) in compiled form; R8 dropped the $default mask, so a null modifier or insets is a default.
 */
object r5_2 {
    @JvmStatic fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Number, windowInsets: WindowInsets?,
                     content: Any?, composer: Composer, changed: Int) =
        NavigationBars.navigationBar(modifier, containerColor, contentColor, tonalElevation.toFloat(), windowInsets, uc(content), composer, changed,
            (if (modifier == null) 1 else 0) or (if (windowInsets == null) 16 else 0))
}
