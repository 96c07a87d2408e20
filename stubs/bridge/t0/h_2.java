// t0.h_2 = a merged material3 lambda class; selector 3 is DatePickerDialog's button row:
// AlertDialogFlowRow(mainAxisSpacing = 8.dp, crossAxisSpacing = 12.dp) { dismissButton?.invoke(); confirmButton() }.
// AlertDialogFlowRow is internal with a mangled JVM name, so it is called through its declared method.
package t0;

import androidx.compose.runtime.Composer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class h_2 implements Function2<Composer, Integer, Unit> {
    private static Method flowRow;

    private final Object first;
    private final Object second;
    private final int selector;

    public h_2(Object first, Object second, int selector) {
        this.first = first;
        this.second = second;
        this.selector = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(Composer composer, Integer changed) {
        if (selector != 3) {
            throw new IllegalArgumentException("t0.h_2: no body for selector " + selector);
        }
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        final Function2<Composer, Integer, Unit> dismissButton = (Function2<Composer, Integer, Unit>) first;
        final Function2<Composer, Integer, Unit> confirmButton = (Function2<Composer, Integer, Unit>) second;
        Function2<Composer, Integer, Unit> buttons = (c, ch) -> {
            if (dismissButton != null) dismissButton.invoke(c, 0);
            confirmButton.invoke(c, 0);
            return Unit.INSTANCE;
        };
        try {
            if (flowRow == null) {
                Method m = androidx.compose.material3.AlertDialogKt.class.getDeclaredMethod("AlertDialogFlowRow-ixp7dh8",
                        float.class, float.class, Function2.class, Composer.class, int.class);
                m.setAccessible(true);
                flowRow = m;
            }
            flowRow.invoke(null, 8f, 12f, buttons, composer, 54);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("AlertDialogKt.AlertDialogFlowRow not reachable", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new IllegalStateException(cause);
        }
        return Unit.INSTANCE;
    }
}
