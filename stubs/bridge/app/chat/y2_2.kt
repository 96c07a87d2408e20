package app.chat

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

/**
 * app.chat.y2_2 (kind 17): foundation Pager's item-provider lambda (rememberPagerItemProviderLambda's
 * itemProviderState), which R8 placed under this name.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun y2_2(kind: Int, intervalContent: State<*>, state: PagerState): () -> Any? =
    f0.pagerPart("LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$itemProviderState\$1", intervalContent, state) as () -> Any?
