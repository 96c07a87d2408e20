/*
 * Renders dialog button content as Compose lambdas: variant 1 draws the text "PIN", and every
 * other variant draws the close icon with content description "Закрыть", tinted by
 * LocalContentColor's iconTint. The companion holds one shared instance per variant, so
 * closeButtonA to closeButtonD all draw the same icon.
 */
package app.auth3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.jobs.AppNavigation
import material.LazyListHeader
import material.LocalContentColor
import material.Text

class DialogButtonContent(
    private val variant: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Пропуск перекомпоновки, если входные данные не изменились
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Any variant outside 0 to 4 also reaches the close icon through else.
        when (variant) {
            0 -> LazyListHeader.icon(AppNavigation.closeIcon(), "Закрыть", null, (composer.consume(LocalContentColor.compositionLocal)).iconTint, composer, 48, 4)
            1 -> Text("PIN", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> LazyListHeader.icon(AppNavigation.closeIcon(), "Закрыть", null, (composer.consume(LocalContentColor.compositionLocal)).iconTint, composer, 48, 4)
            3 -> LazyListHeader.icon(AppNavigation.closeIcon(), "Закрыть", null, (composer.consume(LocalContentColor.compositionLocal)).iconTint, composer, 48, 4)
            else -> LazyListHeader.icon(AppNavigation.closeIcon(), "Закрыть", null, (composer.consume(LocalContentColor.compositionLocal)).iconTint, composer, 48, 4)
        }
    }
    companion object {
        val closeButtonA = DialogButtonContent(0)
        val pinButton = DialogButtonContent(1)
        val closeButtonB = DialogButtonContent(2)
        val closeButtonC = DialogButtonContent(3)
        /**
         * closeButtonD's variant 4 has no branch of its own and renders through else.
         */
        val closeButtonD = DialogButtonContent(4)
    }
}
