package t0

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * t0.r5_2 = material3 NavigationBarKt: a = NavigationBar(modifier, containerColor, contentColor, tonalElevation,
 * windowInsets, content) in compiled form; R8 dropped the $default mask, so a null modifier or insets is a default.
 * c = NavigationBarItemLayout(indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress), the bar
 * item's private layout, reached through its public synthetic accessor.
 */
object r5_2 {
    private val itemLayout = MethodHandles.publicLookup().findStatic(
        Class.forName("androidx.compose.material3.NavigationBarKt"), "access\$NavigationBarItemLayout",
        MethodType.methodType(Void.TYPE, Function2::class.java, Function2::class.java, Function2::class.java, Function2::class.java,
            java.lang.Boolean.TYPE, Function0::class.java, Composer::class.java, Integer.TYPE))

    @JvmStatic fun c(indicatorRipple: Function2<*, *, *>, indicator: Function2<*, *, *>, icon: Function2<*, *, *>, label: Function2<*, *, *>,
                     alwaysShowLabel: Boolean, animationProgress: Function0<*>, composer: Composer, changed: Int) {
        itemLayout.invokeWithArguments(indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed)
    }

    @JvmStatic fun a(modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Number, windowInsets: WindowInsets?,
                     content: Any?, composer: Composer, changed: Int) =
        NavigationBars.navigationBar(modifier, containerColor, contentColor, tonalElevation.toFloat(), windowInsets, uc(content), composer, changed,
            (if (modifier == null) 1 else 0) or (if (windowInsets == null) 16 else 0))
}
