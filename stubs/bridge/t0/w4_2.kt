package t0

import androidx.compose.material3.SheetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** material3 ModalBottomSheet's coroutine lambdas on its sheet state; 0 = partialExpand() and 1 = hide() (back press), 3 = hide(), 4 = expand(), 5 = partialExpand() (the collapse action). */
class w4_2(val state: SheetState, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> state.partialExpand()
            1, 3 -> state.hide()
            4 -> state.expand()
            5 -> state.partialExpand()
            else -> throw IllegalArgumentException("no sheet action $kind")
        }
    }
}
