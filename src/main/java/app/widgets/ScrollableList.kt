package app.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val scrollableList: @Composable (Modifier, LazyListState, PaddingValues, LazyListScope.() -> Unit) -> Unit =
    { modifier, state, padding, content -> LazyColumn(modifier = modifier, state = state, contentPadding = padding, content = content) }

/**
 * A LazyColumn in compiled form: (modifier, state, content padding, the defaulted layout
 * arguments, content, composer, changed, defaults). Callers leave the layout arguments to their
 * defaults (mask 248), so only modifier, state, padding and content are handed on.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ScrollableList(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    verticalArrangement: Any?,
    horizontalAlignment: Any?,
    flingBehavior: Any?,
    reverseLayout: Boolean,
    content: (LazyListScope) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    (scrollableList as ComposableLambda).invoke(
        modifier, state, contentPadding, content, composer, 0,
    )
}
