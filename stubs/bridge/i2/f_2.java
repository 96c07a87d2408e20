// i2.f_2 = androidx.compose.ui.node.DelegatableNodeKt + CompositionLocalConsumerModifierNodeKt (R8-merged).
package i2;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;

public final class f_2 {
    private f_2() {}

    /** requireOwner(node): the node's Owner (the AndroidComposeView) */
    public static Object w(DelegatableNode node) {
        return DelegatableNodeKt.requireOwner(node);
    }

    /** findNearestAncestor(node, key): the nearest TraversableNode above node with that traverse key, or null */
    public static Object j(DelegatableNode node, Object key) {
        return androidx.compose.ui.node.TraversableNodeKt.findNearestAncestor(node, key);
    }

    /** requireLayoutCoordinates(node) */
    public static LayoutCoordinates u(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutCoordinates(node);
    }

    /** currentValueOf(node, local) */
    public static <T> T i(CompositionLocalConsumerModifierNode node, CompositionLocal<T> local) {
        return CompositionLocalConsumerModifierNodeKt.currentValueOf(node, local);
    }

    /** pop(stack): the last node taken off the stack, null when there is none */
    public static Modifier.Node f(MutableVector<Modifier.Node> stack) {
        if (stack == null || stack.getSize() == 0) return null;
        return stack.removeAt(stack.getSize() - 1);
    }
}
