package d5

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

/**
 * d5.m_2(isVertical, state, scope, kind): foundation Pager's semantics block (pagerSemantics' page
 * up/down or left/right actions), the library's own lambda class built under this R8 name.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun m_2(isVertical: Boolean, state: PagerState, scope: CoroutineScope, kind: Int): SemanticsPropertyReceiver.() -> Unit =
    f0.pagerPart("PagerKt\$pagerSemantics\$1", isVertical, state, scope) as SemanticsPropertyReceiver.() -> Unit
