package app.layout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Composable
private fun CloseAction(onClick: () -> Unit) {
    IconButton(onClick = onClick) { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }
}

private val closeAction: @Composable (() -> Unit) -> Unit = ::CloseAction

/**
 * A top bar's actions slot (RowScope content in compiled form); [variant] 2 is the close button
 * that runs [action].
 */
class SlotContent(private val variant: Int, private val action: () -> Unit) : (RowScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        (closeAction as (() -> Unit, Composer, Int) -> Unit)(action, composer, 0)
    }
}
