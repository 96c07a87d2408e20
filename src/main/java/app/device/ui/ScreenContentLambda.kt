package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** The regeneration detail bar's actions (kind 13): the back arrow (RegenHeaderContent) to the route before. */
class ScreenContentLambda(
    private val viewModel: RegenViewModel,
    private val actions: RegenActions,
    private val uiState: Any?,
    private val kind: Int,
) : Lambda<Unit>(3), (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        (RegenHeaderContent(actions.onBack) as (Composer, Int) -> Unit)(composer, 0)
    }
}
