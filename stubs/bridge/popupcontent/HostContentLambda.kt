package popupcontent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.dialog
import androidx.compose.ui.semantics.semantics

private val dialogLayout: @Composable (@Composable () -> Unit) -> Unit = { content ->
    Layout(content, Modifier.semantics { dialog() }, popup.HostMeasurePolicy.instance)
}

/**
 * popupcontent.HostContentLambda = the content Dialog gives its window: a layout marked as a dialog
 * for semantics, holding the latest content. The kind of the compiled form is unused.
 */
class HostContentLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val currentContent: State<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val content = currentContent.value as @Composable () -> Unit
        (dialogLayout as (@Composable () -> Unit, Composer, Int) -> Unit)(content, composer, 0)
    }
}
