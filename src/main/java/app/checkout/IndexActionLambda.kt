/*
 * Sets the shared pager index to this item's index when invoked; every kind writes the same value.
 */
package app.checkout

import androidx.compose.runtime.MutableIntState

class IndexActionLambda(
    private val index: Int,
    private val pagerState: MutableIntState,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> pagerState.intValue = index
            else -> pagerState.intValue = index
        }
    }
}
