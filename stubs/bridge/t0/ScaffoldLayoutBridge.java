package t0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * material3's ScaffoldLayout (the layout inside Scaffold, without its Surface), which compiled-form
 * code calls as t0.v6_2.b(fabPosition, topBar, content, snackbar, fab, contentWindowInsets,
 * bottomBar, composer, changed). The library reaches it through its public synthetic accessor.
 */
public final class ScaffoldLayoutBridge {
    private static final MethodHandle LAYOUT;

    static {
        try {
            Class<?> scaffold = Class.forName("androidx.compose.material3.ScaffoldKt");
            LAYOUT = MethodHandles.publicLookup().findStatic(scaffold, "access$ScaffoldLayout-FMILGgc",
                MethodType.methodType(void.class, int.class, Function2.class, Function3.class, Function2.class,
                    Function2.class, WindowInsets.class, Function2.class, Composer.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ScaffoldLayoutBridge() {}

    public static void layout(int fabPosition, Function2<? super Composer, ? super Integer, kotlin.Unit> topBar, Object content,
                              Function2<? super Composer, ? super Integer, kotlin.Unit> snackbar,
                              Function2<? super Composer, ? super Integer, kotlin.Unit> fab, WindowInsets contentWindowInsets,
                              Function2<? super Composer, ? super Integer, kotlin.Unit> bottomBar, Composer composer, int changed) {
        try {
            LAYOUT.invokeExact(fabPosition, (Function2) topBar, (Function3) content, (Function2) snackbar, (Function2) fab,
                contentWindowInsets, (Function2) bottomBar, composer, changed);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
