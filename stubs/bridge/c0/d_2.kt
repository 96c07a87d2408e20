@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package c0

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.pager.PagerState

/** c0.d_2(state, isVertical, kind): the pager's LazyLayoutSemanticState (pager LazyLayoutSemanticStateKt). */
@Suppress("UNUSED_PARAMETER")
internal fun d_2(state: PagerState, isVertical: Boolean, kind: Int): LazyLayoutSemanticState =
    androidx.compose.foundation.pager.LazyLayoutSemanticState(state, isVertical)
