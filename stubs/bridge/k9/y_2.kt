package k9

/** k9.y_2 = ui DragAndDropEvent (wraps the platform DragEvent). */
internal typealias y_2 = androidx.compose.ui.draganddrop.DragAndDropEvent
