package j2;

import android.view.KeyEvent;
import androidx.compose.ui.platform.AndroidComposeView;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * AndroidComposeView's super.dispatchKeyEvent(event) (the fallback that dispatchKeyEvent hands to the
 * focus owner), reached through its public static accessor; the accessor's name is pinned to compose-ui 1.7.6.
 */
public final class SuperKeyEvent {
    private SuperKeyEvent() {}

    private static final MethodHandle SUPER_DISPATCH;
    static {
        try {
            SUPER_DISPATCH = MethodHandles.publicLookup().findStatic(AndroidComposeView.class,
                "access$dispatchKeyEvent$s408734394",
                MethodType.methodType(boolean.class, AndroidComposeView.class, KeyEvent.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static boolean dispatch(AndroidComposeView view, KeyEvent event) {
        try {
            return (boolean) SUPER_DISPATCH.invokeExact(view, event);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
