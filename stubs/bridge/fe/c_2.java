package fe;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draganddrop.DragAndDropModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropNodeKt;
import androidx.compose.ui.unit.ConstraintsKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import kotlin.jvm.functions.Function1;

/**
 * fe.c_2 = statics R8 merged from several libraries: X = Int.sp, F/G = Constraints.constrainHeight/Width,
 * n0 = Constraints.offset, o = DragAndDropNode's contains(position), f = navigation-compose NavHost
 * (startDestination form; R8 removed modifier, contentAlignment and route, which keep their default bits 2-4).
 */
public final class c_2 {
    private c_2() {}

    private static final MethodHandle CONSTRAIN_WIDTH = find(ConstraintsKt.class, "constrainWidth-K40F9xA",
        MethodType.methodType(int.class, long.class, int.class));
    private static final MethodHandle CONSTRAIN_HEIGHT = find(ConstraintsKt.class, "constrainHeight-K40F9xA",
        MethodType.methodType(int.class, long.class, int.class));
    private static final MethodHandle OFFSET = find(ConstraintsKt.class, "offset-NN6Ew-U",
        MethodType.methodType(long.class, long.class, int.class, int.class));
    private static final MethodHandle CONTAINS = find(DragAndDropNodeKt.class, "access$contains-Uv8p0NA",
        MethodType.methodType(boolean.class, DragAndDropModifierNode.class, long.class));

    // The startDestination overload without sizeTransform is hidden (synthetic) to javac.
    private static final MethodHandle NAV_HOST = find(NavHostKt.class, "NavHost",
        MethodType.methodType(void.class, NavHostController.class, String.class, Modifier.class, Alignment.class,
            String.class, Function1.class, Function1.class, Function1.class, Function1.class, Function1.class,
            Composer.class, int.class, int.class));

    private static MethodHandle find(Class<?> owner, String name, MethodType type) {
        try {
            return MethodHandles.publicLookup().findStatic(owner, name, type);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static RuntimeException rethrow(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    public static long X(int value) {
        return TextUnitKt.getSp(value);
    }

    public static int G(int width, long constraints) {
        try {
            return (int) CONSTRAIN_WIDTH.invokeExact(constraints, width);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static int F(int height, long constraints) {
        try {
            return (int) CONSTRAIN_HEIGHT.invokeExact(constraints, height);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static long n0(int horizontal, int vertical, long constraints) {
        try {
            return (long) OFFSET.invokeExact(constraints, horizontal, vertical);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static boolean o(Object node, long position) {
        try {
            return (boolean) CONTAINS.invokeExact((DragAndDropModifierNode) node, position);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("rawtypes")
    public static void f(NavHostController navController, String startDestination, Function1 enterTransition,
            Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 builder,
            Composer composer, int changed, int dflt) {
        try {
            NAV_HOST.invokeExact(navController, startDestination, (Modifier) null, (Alignment) null, (String) null,
                enterTransition, exitTransition, popEnterTransition, popExitTransition, builder, composer, changed, dflt | 28);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }
}
