/*
 * Draws a top bar as a composable callback, with the content picked by type. Both branches run the
 * same skip check before building anything. They then build a title from TopBarTitleContent with
 * titleFlag and an actions slot from TopBarActionsContent with actionHandler, and pass both to
 * t0.x_2.a together with a colour derived from Color.g. Type 0 builds both contents with variant
 * 0. Every other type uses variant 1 and its own numeric ids.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

class WaterFlowScaffold(
    private val titleFlag: Boolean,
    private val actionHandler: app.http.UiAction,
    private val type: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Skips recomposition when the inputs are unchanged.
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val title = f1.b_2.b(-1365486636, TopBarTitleContent(0, titleFlag), composer)
                val actions = f1.b_2.b(424982847, TopBarActionsContent(actionHandler, 0), composer)
                // Both branches pass the same trailing arguments; only the content objects and
                // their ids differ.
                t0.x_2.a(title, null, null, actions, 0.0f, null, t0.u9_2.a(Color.g, composer), composer, 3078, 182)
            }

            else -> {
                if ((changed and 0xb) == 2) {
                    if (composer.F()) {
                        composer.S()
                        return
                    }
                }
                val title = f1.b_2.b(-1808729775, TopBarTitleContent(1, titleFlag), composer)
                val actions = f1.b_2.b(2014490940, TopBarActionsContent(actionHandler, 1), composer)
                t0.x_2.a(title, null, null, actions, 0.0f, null, t0.u9_2.a(Color.g, composer), composer, 3078, 182)
            }
        }
    }
}
