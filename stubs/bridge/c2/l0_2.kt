package c2

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// c2.l0_2(hostState, completion, 4) = the click coroutine that dismisses the snackbar the host state
// shows (its only capture is the host state, so it carries no message to show).
fun l0_2(hostState: SnackbarHostState, completion: Continuation<*>?, mask: Int): suspend CoroutineScope.() -> Unit =
    { hostState.currentSnackbarData?.dismiss() }
