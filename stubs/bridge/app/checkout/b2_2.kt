package app.checkout

import androidx.compose.runtime.State

/**
 * app.checkout.b2_2: foundation Pager's interval-content lambda (rememberPagerItemProviderLambda's
 * intervalContentState), which R8 placed under this name.
 */
@Suppress("UNCHECKED_CAST")
fun b2_2(latestContent: State<*>, latestKey: State<*>, pageCount: Any): () -> Any? =
    f0.pagerPart("LazyLayoutPagerKt\$rememberPagerItemProviderLambda\$1\$intervalContentState\$1", latestContent, latestKey, pageCount) as () -> Any?
