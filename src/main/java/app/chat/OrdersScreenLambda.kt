/*
 * Wraps a card composable call as a `Function2<Composer, Int, Unit>`, choosing which card to call
 * by `kind`, and forwards the stored modifier, padding, content and flags.
 */
package app.chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class OrdersScreenLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val arrangement: PaddingValues,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * When `kind` is 0 it calls `AppColors.card`; any other value calls `SectionCard`. Either way,
     * the stored `changed` gets bit 1 set and goes through `updateChangedFlags`.
     */
    override fun invoke(composer: Composer, composerChanged: Int) {
        when (kind) {
            0 -> AppColors.card(modifier, arrangement, content, composer, updateChangedFlags(changed or 1), defaults)
            else -> SectionCard(modifier, arrangement, content, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
