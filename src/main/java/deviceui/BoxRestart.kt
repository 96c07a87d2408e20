package deviceui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.compose2.ComposeHelpers
import composable.ComposableLambda

/** Restart block of ComposeHelpers.BoxContent: runs it again with the stored arguments and flags, forced. */
class BoxRestart(
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeHelpers.BoxContent(modifier, content, composer, runtime.updateChangedFlags(changed or 1))
    }
}
