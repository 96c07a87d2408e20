package restart

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.DialogProperties
import app.ui.compose2.ComposeHelpers
import composable.ComposableLambda

/**
 * Restart blocks of ComposeHelpers: the dialog host (HostWindowContent) and the lazy layout item
 * (ComposeItem). Each runs its function again with the stored arguments and flags, forced.
 */
class RestartLambda private constructor(
    private val item: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val index: Int,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    constructor(onDismissRequest: () -> Unit, properties: DialogProperties?, content: ComposableLambda, changed: Int, defaults: Int,
                @Suppress("UNUSED_PARAMETER") kind: Int) :
        this(false, onDismissRequest, properties, content, 0, changed, defaults)

    constructor(itemProvider: LazyLayoutItemProvider, stateHolder: Any?, index: Int, key: Any?, changed: Int) :
        this(true, itemProvider, stateHolder, key, index, changed, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        val forced = runtime.updateChangedFlags(changed or 1)
        if (item) {
            ComposeHelpers.ComposeItem(first as LazyLayoutItemProvider, second, index, third, composer, forced)
        } else {
            ComposeHelpers.HostWindowContent(first as () -> Unit, second as DialogProperties?, third as ComposableLambda, composer, forced, defaults)
        }
    }
}
