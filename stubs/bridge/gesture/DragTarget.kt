package gesture

// gesture.DragTarget = the drag node of package gestures under its other compiled-form name.
typealias DragTarget = gestures.DragTarget
