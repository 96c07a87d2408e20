package app.device.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The column counterpart of ComposeHelpers.BoxContent, in the compiled form ContentLambda3 (kind 0,
 * its restart lambda) calls: [content] laid out in a Column with [modifier].
 */
object RegenBottomSheet {
    private val column: @Composable (Modifier, @Composable ColumnScope.() -> Unit) -> Unit = ::SheetColumn

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ColumnContent(modifier: Modifier, content: f1.a_2, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1268430411)
        (column as (Modifier, @Composable ColumnScope.() -> Unit, Composer, Int) -> Unit)(
            modifier, content as @Composable ColumnScope.() -> Unit, restart, 0,
        )
        restart.endRestartGroup()?.updateScope(ContentLambda3(modifier, content, changed, 0))
    }
}

@Composable
private fun SheetColumn(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = Column(modifier, content = content)
