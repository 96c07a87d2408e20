/*
 * Adapts an OrderSheet call into a (Composer, Int) function, so the composable can be invoked
 * later with the stored view model, callbacks and flags.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScreenWrapperLambda(
    private val mode: Int,
    private val viewModel: SearchViewModel,
    private val onRefresh: () -> Unit,
    private val onSearch: () -> Unit,
    private val onSelect: () -> Unit,
    private val onBack: (String) -> Unit,
    private val onRetry: (String) -> Unit,
    private val changedFlags: Int,
    private val extraFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            // changedFlags gets its lowest bit set before updateChangedFlags, while extraFlags
            // passes through unchanged.
            0 -> OrderSheet(
                viewModel,
                onRefresh,
                onSearch,
                onSelect,
                onBack,
                onRetry,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
            else -> OrderSheet(
                viewModel,
                onRefresh,
                onSearch,
                onSelect,
                onBack,
                onRetry,
                composer,
                updateChangedFlags(changedFlags or 1),
                extraFlags
            )
        }
    }
}
