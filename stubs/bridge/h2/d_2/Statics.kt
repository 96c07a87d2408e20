@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("ModifierLocalManagerStatics")
package h2.d_2

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocal
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.node.BackwardsCompatNode
import androidx.compose.ui.node.Nodes
import androidx.compose.ui.node.visitSubtreeIf

// Statics of ModifierLocalManager (typealias h2.d_2) in compiled form.
// b = invalidateConsumersOfNodeForKey: every consumer below node that read key, down to the nodes
// that provide key again.
internal fun b(node: Modifier.Node, key: ModifierLocal<*>, set: MutableSet<BackwardsCompatNode>) {
    node.visitSubtreeIf(Nodes.Locals) {
        if (it is BackwardsCompatNode && it.element is ModifierLocalConsumer) {
            if (it.readValues.contains(key)) set.add(it)
        }
        !it.providedValues.contains(key)
    }
}
