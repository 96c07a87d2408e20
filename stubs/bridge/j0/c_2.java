// j0.c_2.a = compose-foundation's internal CursorHandle(offsetProvider, modifier, minTouchTargetSize) in compiled form.
package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

public final class c_2 {
    private c_2() {}

    private static final MethodHandle CURSOR_HANDLE = find();

    private static MethodHandle find() {
        try {
            Class<?> provider = Class.forName("androidx.compose.foundation.text.selection.OffsetProvider");
            return MethodHandles.publicLookup().findStatic(
                    Class.forName("androidx.compose.foundation.text.AndroidCursorHandle_androidKt"), "CursorHandle-USBMPiE",
                    MethodType.methodType(void.class, provider, Modifier.class, long.class, Composer.class, int.class, int.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void a(Object offsetProvider, Modifier modifier, long minTouchTargetSize, Composer composer, int changed) {
        try {
            CURSOR_HANDLE.invoke(offsetProvider, modifier, minTouchTargetSize, composer, changed, 0);
        } catch (Throwable t) {
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        }
    }
}
