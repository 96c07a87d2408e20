package app.jobs

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

// app.jobs.w_2 = the context menu's pointer-input block (kind 17): a right-click opens the menu at
// the pointer.
internal class w_2(
    private val state: ContextMenuState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.onRightClickDown { state.status = ContextMenuState.Status.Open(it) }
    }
}
