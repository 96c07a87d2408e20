package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Title slot of the wizard screen's top bar (WaterFlowScaffold): the setup title that
 * SetupDialogContent shows for the variant (0 and 1 give the same titles) and the oxidizer flag.
 */
class TopBarTitleContent(private val variant: Int, private val flag: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (setupTitle as (Int, Boolean, Composer, Int) -> Unit)(variant, flag, composer, 0)
    }
}

private val setupTitle: @Composable (Int, Boolean) -> Unit = ::SetupDialogContent
