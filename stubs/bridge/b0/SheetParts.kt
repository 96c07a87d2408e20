package b0

import androidx.compose.material3.SheetState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

/** Builds a library lambda (a file-private class of the library) with its captured values, in their order. */
fun libraryLambda(name: String, vararg captured: Any?): Any {
    val ctor = Class.forName(name).declaredConstructors.single()
    ctor.isAccessible = true
    return ctor.newInstance(*captured)
}

/**
 * b0.s_2 kind 2: material3 ModalBottomSheet's drag-handle semantics (dismiss, and expand or collapse by the
 * sheet's state), the library's own lambda.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun s_2(
    sheetState: SheetState, dismissLabel: String, expandLabel: String, collapseLabel: String, onDismiss: Function0<*>,
    scope: CoroutineScope, kind: Int,
): (SemanticsPropertyReceiver) -> Unit = libraryLambda(
    "androidx.compose.material3.ModalBottomSheetKt\$ModalBottomSheetContent\$7\$2\$1\$1",
    sheetState, dismissLabel, expandLabel, collapseLabel, onDismiss, scope,
) as (SemanticsPropertyReceiver) -> Unit
