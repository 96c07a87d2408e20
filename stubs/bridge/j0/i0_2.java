// j0.i0_2 = androidx.compose.foundation.text.CoreTextFieldKt (compiled form): d = CoreTextFieldRootBox,
// e = TextFieldCursorHandle, f = SelectionToolbarAndHandles. The first and last are private; they are
// reached through the file class's declared methods.
package j0;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function2;

public final class i0_2 {
    private i0_2() {}

    private static Method rootBox;
    private static Method toolbarAndHandles;

    private static synchronized Method method(String name, Class<?>... types) {
        try {
            Method m = CoreTextFieldKt.class.getDeclaredMethod(name, types);
            m.setAccessible(true);
            return m;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("CoreTextFieldKt." + name + " not found", e);
        }
    }

    private static void call(Method m, Object... args) {
        try {
            m.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
    }

    /** CoreTextFieldRootBox(modifier, manager, content) */
    public static void d(Modifier modifier, TextFieldSelectionManager manager, Object content, Composer composer, int changed) {
        if (rootBox == null) {
            rootBox = method("CoreTextFieldRootBox", Modifier.class, TextFieldSelectionManager.class, Function2.class,
                    Composer.class, int.class);
        }
        call(rootBox, modifier, manager, content, composer, changed);
    }

    /** TextFieldCursorHandle(manager) */
    public static void e(TextFieldSelectionManager manager, Composer composer, int changed) {
        CoreTextFieldKt.TextFieldCursorHandle(manager, composer, changed);
    }

    /** SelectionToolbarAndHandles(manager, show) */
    public static void f(TextFieldSelectionManager manager, boolean show, Composer composer, int changed) {
        if (toolbarAndHandles == null) {
            toolbarAndHandles = method("SelectionToolbarAndHandles", TextFieldSelectionManager.class, boolean.class,
                    Composer.class, int.class);
        }
        call(toolbarAndHandles, manager, show, composer, changed);
    }
}
