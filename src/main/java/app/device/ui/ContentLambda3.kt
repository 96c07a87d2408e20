/*
 * Adapts a stored composable call to the (Composer, Int) signature, choosing by kind between
 * RegenBottomSheet.ColumnContent and ComposeHelpers.BoxContent and giving both the same modifier
 * and style.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.compose2.ComposeHelpers

// Re-runs the content composable when its scope is recomposed.
class ContentLambda3(
    private val content: Modifier,
    private val style: f1.a_2,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags argument is ignored; the captured changed mask, with its lowest bit set,
     * goes through updateChangedFlags instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> RegenBottomSheet.ColumnContent(
                content,
                style,
                composer,
                updateChangedFlags(changed or 1),
            )
            else -> ComposeHelpers.BoxContent(
                content,
                style,
                composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
