package t0

import androidx.compose.material3.SheetState

/**
 * material3 ModalBottomSheet's completion handler of the hide job (kind 0) and of the settle job
 * (kind 1): once the sheet is no longer visible, onDismissRequest runs.
 */
class z4_2(val state: SheetState, val onDismissRequest: Function0<*>, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0, 1 -> if (!state.isVisible) onDismissRequest()
            else -> throw IllegalArgumentException("no sheet completion $kind")
        }
    }
}
