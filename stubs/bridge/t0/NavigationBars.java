package t0;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function3;

/** material3 NavigationBar in compiled form (mangled name, so through a MethodHandle) for t0.r5_2. */
public final class NavigationBars {
    private NavigationBars() {}

    private static final MethodHandle BAR = M3.find(androidx.compose.material3.NavigationBarKt.class, "NavigationBar-HsRjFd4",
            void.class, Modifier.class, long.class, long.class, float.class, WindowInsets.class, Function3.class, Composer.class,
            int.class, int.class);

    public static void navigationBar(Modifier modifier, long containerColor, long contentColor, float tonalElevation,
                                     WindowInsets insets, Function3 content, Composer composer, int changed, int dflt) {
        try {
            BAR.invoke(modifier, containerColor, contentColor, tonalElevation, insets, content, composer, changed, dflt);
        } catch (Throwable t) {
            throw M3.rethrow(t);
        }
    }
}
