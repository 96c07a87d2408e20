/*
 * Builds the scrollable body of a Box scope: a full-size ScrollableList whose bottom padding
 * clears the inset plus 24 dp. The list is filled by a CartListBuilder made from the captured
 * lists and states. The scroll position lives in pullState, which is held outside this lambda and
 * passed in.
 */
package app.checkout

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.BoxScope
import app.ui.bottomInset
import app.widgets.ScrollableList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.UriHandler

/**
 * The fields mirror CartListBuilder's parameters. The exception is pullState, which goes to
 * ScrollableList instead.
 */
internal class PullToRefreshLambda(
    private val pullState: LazyListState,
    private val screenState: CartState,
    private val items: List<Any?>,
    private val headers: List<Any?>,
    private val footers: List<Any?>,
    private val padding: Float,
    private val refreshing: MutableState<Boolean>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarHost: CartViewModel,
    private val sections: List<Any?>,
    private val navigation: UriHandler,
    private val titleState: MutableState<Any?>,
    private val subtitleState: MutableState<Any?>,
    private val priceState: MutableState<Any?>,
    private val totalState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val buttonState: MutableState<Any?>,
    private val extraItems: List<Any?>,
) : Lambda<Unit>(3), Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) {
        val fillMaxSize = Modifier.fillMaxSize()
        // The bottom padding is bottomInset plus 24.dp, so an inset of 16 dp leaves 40 dp below
        // the last item.
        val paddingValues = PaddingValues(bottom = bottomInset(composer) + 24.dp)
        // refreshing is cast from MutableState<Boolean> to MutableState<Any?> to fit the builder's
        // parameter. this.scope is the captured CoroutineScope, not the BoxScope parameter that
        // shares its name.
        val content = CartListBuilder(screenState, items, headers, footers, padding, refreshing as MutableState<Any?>, context, this.scope, snackbarHost, sections, navigation, titleState, subtitleState, priceState, totalState, statusState, buttonState, extraItems,)
        ScrollableList(fillMaxSize, pullState, paddingValues, null, null, null, false, content, composer, 6, 248,)
    }
}
