package t0;

import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * t0.r5_2.c = material3 NavigationBarItemLayout(indicatorRipple, indicator, icon, label, alwaysShowLabel,
 * animationProgress), the bar item's private layout, reached through its public synthetic accessor.
 */
public final class r5_2 {
    private r5_2() {}

    private static final MethodHandle ITEM_LAYOUT;

    static {
        try {
            ITEM_LAYOUT = MethodHandles.publicLookup().findStatic(
                    Class.forName("androidx.compose.material3.NavigationBarKt"), "access$NavigationBarItemLayout",
                    MethodType.methodType(void.class, Function2.class, Function2.class, Function2.class, Function2.class,
                            boolean.class, Function0.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void c(Function2 indicatorRipple, Function2 indicator, Function2 icon, Function2 label,
            boolean alwaysShowLabel, Function0 animationProgress, Composer composer, int changed) {
        try {
            ITEM_LAYOUT.invoke(indicatorRipple, indicator, icon, label, alwaysShowLabel, animationProgress, composer, changed);
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
