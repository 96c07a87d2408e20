package y;

import androidx.compose.foundation.gestures.BringIntoViewRequestPriorityQueue;
import androidx.compose.foundation.gestures.BringIntoViewSpec;
import androidx.compose.foundation.gestures.ContentInViewNode;
import androidx.compose.foundation.relocation.BringIntoViewResponderNode;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.jvm.functions.Function0;

/**
 * Private members of foundation's ContentInViewNode, BringIntoViewRequestPriorityQueue and
 * BringIntoViewResponderNode that the compiled-form copies of their lambdas read (y.i_2, g0.f_2).
 * The compiled names differ only by their inline-class mangling, so they are looked up by reflection.
 */
public final class ContentInViewAccess {
    private ContentInViewAccess() {}

    private static Method method(Class<?> type, String prefix, int params) {
        for (Method m : type.getDeclaredMethods()) {
            if ((m.getName().equals(prefix) || m.getName().startsWith(prefix + "-")) && m.getParameterCount() == params) {
                m.setAccessible(true);
                return m;
            }
        }
        throw new IllegalStateException("no " + type.getName() + "." + prefix);
    }

    private static Object call(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ContentInViewNode.isMaxVisible(bounds, size). */
    public static boolean isMaxVisible(ContentInViewNode node, Rect bounds, long size) {
        return (Boolean) call(method(ContentInViewNode.class, "isMaxVisible", 2), node, bounds, size);
    }

    /** ContentInViewNode.relocationOffset(childBounds, containerSize), a packed Offset. */
    public static long relocationOffset(ContentInViewNode node, Rect bounds, long size) {
        return (Long) call(method(ContentInViewNode.class, "relocationOffset", 2), node, bounds, size);
    }

    /** ContentInViewNode.getFocusedChildBounds(). */
    public static Rect focusedChildBounds(ContentInViewNode node) {
        return (Rect) call(method(ContentInViewNode.class, "getFocusedChildBounds", 0), node);
    }

    /** ContentInViewNode.calculateScrollDelta(spec). */
    public static float calculateScrollDelta(ContentInViewNode node, BringIntoViewSpec spec) {
        return (Float) call(method(ContentInViewNode.class, "calculateScrollDelta", 1), node, spec);
    }

    private static Field field(Class<?> type, String name) {
        try {
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    public static BringIntoViewRequestPriorityQueue requestQueue(ContentInViewNode node) {
        try {
            return (BringIntoViewRequestPriorityQueue) field(ContentInViewNode.class, "bringIntoViewRequests").get(node);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BringIntoViewRequestPriorityQueue.requests. */
    @SuppressWarnings("unchecked")
    public static MutableVector<ContentInViewNode.Request> requests(BringIntoViewRequestPriorityQueue queue) {
        try {
            return (MutableVector<ContentInViewNode.Request>) field(BringIntoViewRequestPriorityQueue.class, "requests").get(queue);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean trackingFocusedChild(ContentInViewNode node) {
        try {
            return field(ContentInViewNode.class, "trackingFocusedChild").getBoolean(node);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void setTrackingFocusedChild(ContentInViewNode node, boolean value) {
        try {
            field(ContentInViewNode.class, "trackingFocusedChild").setBoolean(node, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** BringIntoViewResponderNode's bringChildIntoView localRect(): the child's bounds in this node, or null. */
    public static Rect localRect(BringIntoViewResponderNode node, LayoutCoordinates child, Function0<Rect> boundsProvider) {
        return (Rect) call(method(BringIntoViewResponderNode.class, "bringChildIntoView$localRect", 3), null, node, child, boundsProvider);
    }
}
