/*
 * Produces the screen body for a padded slot. It wraps a PullToRefreshLambda in f1.b_2.b and
 * passes that, a retry action and the loading flag to v0.g_2.a. The inner padding from the caller
 * is applied before fillMaxSize, and the captured fields are passed on unchanged to the nested
 * lambda.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.UriHandler

internal class ScreenContentLambda(
    private val loading: Boolean,
    private val snackbarState: CartViewModel,
    private val pullState: LazyListState,
    private val screenState: CartState,
    private val items: List<Any?>,
    private val headers: List<Any?>,
    private val footers: List<Any?>,
    private val padding: Float,
    private val refreshing: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val sections: List<Any?>,
    private val navigation: UriHandler,
    private val titleState: MutableState<Any?>,
    private val subtitleState: MutableState<Any?>,
    private val priceState: MutableState<Any?>,
    private val totalState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val buttonState: MutableState<Any?>,
    private val extraItems: List<Any?>,
) : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        // RetryAction is built from the same CartViewModel that the nested lambda receives as
        // snackbarHost, with 1 as its second argument.
        val retry = RetryAction(snackbarState, 1)
        // Padding comes first, so the full size is measured inside the insets the caller supplies.
        val modifier = Modifier.padding(innerPadding).fillMaxSize()
        // A new PullToRefreshLambda is built on each invocation. Its arguments are positional, so
        // this order must match its constructor, where snackbarState fills the snackbarHost slot
        // between scope and sections.
        val content = f1.b_2.b(-491120710, PullToRefreshLambda(pullState, screenState, items, headers, footers, padding, refreshing, context, scope, snackbarState, sections, navigation, titleState, subtitleState, priceState, totalState, statusState, buttonState, extraItems,), composer)
        v0.g_2.a(loading, retry, modifier, null, null, null, content, composer, 1572864,)
    }
}
