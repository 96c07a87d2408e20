package gestures

import androidx.compose.ui.geometry.Offset

/** The forEachDelta block of the drag nodes (Draggable/Scrollable drag()): feeds each drag delta to onDelta. */
fun interface GestureAction {
    suspend fun invoke(onDelta: (Offset) -> Unit)
}
