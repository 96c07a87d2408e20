/*
 * Keeps a pinnable container pinned while the node is focused. It re-reads the container whenever
 * observed reads change, swapping the pin, and releases the pin on detach.
 */
package presence

import kotlin.jvm.internal.Ref
import layout.Pinnable
import modifier.NodeBase
import nodes.LocalsConsumer
import nodes.NodeUtils
import nodes.ReadObserver
import nodes.ReadsObserver

class ForegroundTracker : NodeBase(), LocalsConsumer, ReadsObserver {
    var pinnedItem: Pinnable? = null
    var focused: Boolean = false

    override fun onDetach() {
        pinnedItem?.release()
        pinnedItem = null
    }

    override fun onObservedReadsChanged() {
        val ref = Ref.ObjectRef<Pinnable?>()
        NodeUtils.observeReads(this, ReadObserver(ref, this, 21))
        val container = ref.element
        // While unfocused the fresh container is ignored, so focus changes alone decide pinning.
        if (focused) {
            pinnedItem?.release()
            container?.pin()
            pinnedItem = container
        }
    }

    override fun autoInvalidate(): Boolean {
        return false
    }
}
