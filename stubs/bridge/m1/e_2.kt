package m1

/** m1.e_2 = ui DragAndDropNode (the drag-and-drop target node, traversable by its key). */
internal typealias e_2 = androidx.compose.ui.draganddrop.DragAndDropNode
