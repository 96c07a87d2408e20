package t0;

import androidx.compose.foundation.ScrollState;
import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import java.lang.invoke.MethodHandle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * material3 1.3.1 ExposedDropdownMenuBoxScope.ExposedDropdownMenu-vNxi1II in compiled form, as R8 left the app's call:
 * the border and the $default mask dropped. The mask given marks modifier to border as defaults (the call passes
 * null/0 placeholders there); the flags pass unchanged.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ExposedMenus {
    private ExposedMenus() {}

    private static final Class<?> I = int.class, J = long.class, F = float.class, Z = boolean.class;

    private static final MethodHandle MENU = M3.findVirtual(ExposedDropdownMenuBoxScope.class, "ExposedDropdownMenu-vNxi1II", void.class,
        Z, Function0.class, Modifier.class, ScrollState.class, Z, Shape.class, J, F, F,
        androidx.compose.foundation.BorderStroke.class, Function3.class, Composer.class, I, I, I);

    public static void menu(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onDismissRequest, Modifier modifier,
            ScrollState scrollState, boolean matchTextFieldWidth, Shape shape, long containerColor, float tonalElevation,
            float shadowElevation, Object content, Composer composer, int changed, int changed1) {
        try {
            MENU.invokeExact(scope, expanded, onDismissRequest, modifier, scrollState, matchTextFieldWidth, shape, containerColor,
                tonalElevation, shadowElevation, (androidx.compose.foundation.BorderStroke) null, (Function3) content, composer,
                changed, changed1, 0x3FC);
        } catch (Throwable t) { throw M3.rethrow(t); }
    }
}
