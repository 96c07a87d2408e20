package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.flowx.ui.ComposeEffects

// app.device.ui.z0_2 = the restart lambda of ComposeEffects.renderConditionalLayout.
internal class z0_2(
    private val state: x.k,
    private val onDismiss: yf.a_2,
    private val builder: j0.e_2,
    private val modifier: androidx.compose.ui.Modifier?,
    private val enabled: Boolean,
    private val content: f1.a_2,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        ComposeEffects.renderConditionalLayout(state, onDismiss, builder, modifier, enabled, content, composer, updateChangedFlags(changed or 1))
    }
}
