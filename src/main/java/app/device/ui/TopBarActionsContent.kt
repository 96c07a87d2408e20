package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * The actions slot of WaterFlowScaffold's top bar in compiled form: the refresh button, which
 * runs [onAction]. Both variants draw the same button.
 */
class TopBarActionsContent(
    private val onAction: () -> Any?,
    @Suppress("unused") private val variant: Int,
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (refreshButton as ComposableLambda).invoke(onAction, composer, 0)
    }
}

private val refreshButton: @Composable (() -> Any?) -> Unit = { onClick ->
    IconButton(onClick = { onClick() }) { TopBarActionContent() }
}
