@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST")

package y

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.channels.Channel

// foundation's DragGestureNode as the pointer-input body of DeviceCoroutine variant 10 names it:
// p = the node the gesture body works on, t = its drag event channel (private), n_2.a = DragEvent.DragCancelled.

internal val DragGestureNode.p: DragGestureNode get() = this

private val channelField = DragGestureNode::class.java.getDeclaredField("channel").apply { isAccessible = true }

internal val DragGestureNode.t: Channel<DragEvent>? get() = channelField.get(this) as Channel<DragEvent>?

internal object n_2 {
    val a: DragEvent get() = DragEvent.DragCancelled
}

// The node's drag callbacks, only handed on (their classes are the library's own lambdas).
typealias z_2 = Any

/**
 * One gesture of the node's pointer input (y.w_2, run by w6.a_2.c): the library's own pointer-input
 * block of the node, which detects the drag and sends its events to the node's channel.
 */
internal class w_2(
    onDragStart: z_2, val node: DragGestureNode, velocityTracker: Any, onDrag: Any, onDragEnd: z_2, touchSlop: Any, continuation: Any?,
) {
    suspend fun run(scope: PointerInputScope) =
        (pointerInputBlock.newInstance(node, null) as suspend (PointerInputScope) -> Unit)(scope)

    private companion object {
        val pointerInputBlock = Class.forName("androidx.compose.foundation.gestures.DragGestureNode\$initializePointerInputNode\$1")
            .getDeclaredConstructor(DragGestureNode::class.java, kotlin.coroutines.Continuation::class.java)
            .apply { isAccessible = true }
    }
}
