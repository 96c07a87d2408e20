package gestures

import androidx.compose.foundation.gestures.Orientation

/** foundation DraggableNode (internal): the drag axis its deltas are read on. */
interface DragTarget {
    val orientation: Orientation
}
