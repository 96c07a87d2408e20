package g3;

import android.graphics.Rect;
import android.view.View;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.viewinterop.FocusGroupNode_androidKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * g3.k = the private helpers of ui.viewinterop FocusGroupNode.android.kt, reached through their
 * public static accessors: c = Modifier.Node.getView (the embedded view), b = getCurrentlyFocusedRect,
 * a = View.containsDescendant.
 */
public final class k {
    private k() {}

    private static final MethodHandle VIEW;
    private static final MethodHandle FOCUSED_RECT;
    private static final MethodHandle CONTAINS;
    static {
        try {
            MethodHandles.Lookup lookup = MethodHandles.publicLookup();
            VIEW = lookup.findStatic(FocusGroupNode_androidKt.class, "access$getView",
                MethodType.methodType(View.class, Modifier.Node.class));
            FOCUSED_RECT = lookup.findStatic(FocusGroupNode_androidKt.class, "access$getCurrentlyFocusedRect",
                MethodType.methodType(Rect.class, FocusOwner.class, View.class, View.class));
            CONTAINS = lookup.findStatic(FocusGroupNode_androidKt.class, "access$containsDescendant",
                MethodType.methodType(boolean.class, View.class, View.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static View c(Modifier.Node node) {
        try {
            return (View) VIEW.invokeExact(node);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static Rect b(FocusOwner focusOwner, View hostView, View embeddedView) {
        try {
            return (Rect) FOCUSED_RECT.invokeExact(focusOwner, hostView, embeddedView);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }

    public static boolean a(View view, View other) {
        try {
            return (boolean) CONTAINS.invokeExact(view, other);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new IllegalStateException(t);
        }
    }
}
