package o2

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * material3 ModalBottomSheet's settle coroutine: kind 1 settles the sheet state with the given
 * velocity (settleToDismiss; its completion handler is t0.z4_2).
 */
class c_2(val state: SheetState, val velocity: Float, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> state.settle(velocity)
            else -> throw IllegalArgumentException("no sheet settle action $kind")
        }
    }
}
