package deviceui

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import popup.HostWindow

/** Side effect of a dialog host: pushes the latest onDismiss, properties and layout direction into it. */
class WindowUpdateEffect(
    private val host: HostWindow,
    private val onDismissRequest: () -> Unit,
    private val properties: DialogProperties?,
    private val layoutDirection: LayoutDirection,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        host.updateParameters(onDismissRequest, properties, layoutDirection)
    }
}
