package gestures

/** The coroutine scope that drag callbacks (onDragStarted/onDragStopped) run in. */
typealias GestureTarget = kotlinx.coroutines.CoroutineScope
