/*
 * Builds the regen screen's composition from a view model, actions and a UI state holder. Variant
 * 0 renders the refresh button and any other variant renders the screen frame. The frame variant
 * creates a variant 0 instance of this same class as its refresh slot and a ScreenContentLambda
 * with variant 13 as its content, passing the same three objects to both.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

class RegenScreenLambda(
    val viewModel: RegenViewModel,
    val actions: RegenActions,
    val uiState: State<RegenUiState>,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Reads uiState.value during composition, so a change in isLoading recomposes this
            // branch and toggles the button's enabled state. A click is handled by
            // RegenClickLambda with variant 0.
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Refresh button, disabled while loading.
                t0.n4_2.h(
                    RegenClickLambda(viewModel, actions, 0), null, !uiState.value.isLoading, null,
                    DeviceScreenSingletons.refreshIcon, composer, 196608, 26
                )
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                val title = DeviceScreenSingletons.regenTitle
                val refreshButton = f1.b_2.b(-115869805, RegenScreenLambda(viewModel, actions, uiState, 0), composer)
                val regenContent = f1.b_2.b(-250032900, ScreenContentLambda(viewModel, actions, uiState, 13), composer)
                t0.x_2.a(
                    title, null, refreshButton, regenContent, 0.0f, null, t0.u9_2.a(Color.g, composer), composer,
                    3462, 178
                )
            }
        }
    }
}
