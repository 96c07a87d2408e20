package app.layout

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private val contentColumn: @Composable (Modifier, @Composable () -> Unit) -> Unit = { modifier, content -> Column(modifier) { content() } }

/**
 * The parts of the scrolling screen column of SupportFormLambda's last case, in the compiled form it calls them:
 * Content lays out its slot in a column, Footer stands under the scrolling part. No file shows what the footer
 * holds, so it draws nothing.
 */
object ScreenLayout {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun Content(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
        (contentColumn as (Modifier, Any, Composer, Int) -> Unit)(modifier ?: Modifier, content, composer, changed)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic fun Footer(modifier: Modifier?, composer: Composer, changed: Int) {}
}
