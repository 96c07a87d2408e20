package i2;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.layer.GraphicsLayer;
import androidx.compose.ui.node.NodeCoordinator;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * NodeCoordinator's private drawContainedDrawModifiers (compiled form: i2.j1_2.O0), reached through
 * the synthetic static accessor that compose-ui compiles for its draw block.
 */
public final class NodeCoordinatorAccess {
    private static final MethodHandle DRAW_CONTAINED;

    static {
        try {
            DRAW_CONTAINED = MethodHandles.publicLookup().findStatic(NodeCoordinator.class,
                    "access$drawContainedDrawModifiers",
                    MethodType.methodType(void.class, NodeCoordinator.class, Canvas.class, GraphicsLayer.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private NodeCoordinatorAccess() {}

    public static void drawContained(NodeCoordinator coordinator, Canvas canvas, GraphicsLayer layer) {
        try {
            DRAW_CONTAINED.invokeExact(coordinator, canvas, layer);
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }
}
