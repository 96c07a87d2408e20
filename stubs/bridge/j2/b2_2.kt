package j2

/**
 * j2.b2_2 = the view's drag-and-drop manager (DragAndDropModifierOnDragListener, file-private in
 * the library), typed as the DragAndDropManager interface it implements; see b below.
 */
internal typealias b2_2 = androidx.compose.ui.draganddrop.DragAndDropManager
