package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Mangled material3 1.3.1 composables that Kotlin cannot call by name (value-class parameters). */
public final class CompiledMaterial3Calls {
    private CompiledMaterial3Calls() {}

    private static final MethodHandle LINEAR;
    static {
        try {
            LINEAR = MethodHandles.publicLookup().findStatic(ProgressIndicatorKt.class, "LinearProgressIndicator-_5eSR-E",
                MethodType.methodType(void.class, float.class, Modifier.class, long.class, long.class, int.class,
                    Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void linearProgress(float progress, Modifier modifier, long color, long trackColor, int strokeCap,
                                      Composer composer, int changed, int dflt) {
        try {
            LINEAR.invokeExact(progress, modifier, color, trackColor, strokeCap, composer, changed, dflt);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
