package loading

import androidx.compose.runtime.Composer
import app.ui.compose2.ComposeHelpers

/** Restart block of ComposeHelpers.LoadingBox: runs it again with the stored flags, forced. */
class LoadingBoxRestart(private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        ComposeHelpers.LoadingBox(runtime.updateChangedFlags(changed or 1), composer)
    }
}
