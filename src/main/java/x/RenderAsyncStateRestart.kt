package x

import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.flowx.ui.ComposeEffects

// x.RenderAsyncStateRestart = the restart lambda of ComposeEffects.renderAsyncState (kind 0 from its early return, 1 from
// its end; both re-run it with the same arguments).
internal class RenderAsyncStateRestart(
    private val state: ContextMenuState,
    private val onDismiss: yf.a_2,
    private val modifier: androidx.compose.ui.Modifier?,
    private val builder: j0.e_2,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeEffects.renderAsyncState(state, onDismiss, modifier, builder, composer, updateChangedFlags(changed or 1))
    }
}
