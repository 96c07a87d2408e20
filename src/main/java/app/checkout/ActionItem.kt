package app.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

private val retryItem: @Composable LazyItemScope.(CartViewModel) -> Unit = { RetryItem(it) }
private val emptyStateItem: @Composable LazyItemScope.(CartViewModel) -> Unit = { EmptyStateItem(it) }

/**
 * A row of the catalog list in compiled form: kind 0 is the reload button under an error
 * (RetryItem), any other kind the empty catalog's message with its reload button (EmptyStateItem).
 */
class ActionItem(
    private val viewModel: CartViewModel,
    private val kind: Int,
) : Lambda<Unit>(3), (LazyItemScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val item = if (kind == 0) retryItem else emptyStateItem
        (item as ComposableLambda).invoke(scope, viewModel, composer, changed and 0xe)
    }
}
