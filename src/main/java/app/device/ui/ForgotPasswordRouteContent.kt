package app.device.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth3.NameFieldStore
import app.flowx.ui.ForgotPasswordContent

private val forgotPasswordContent: @Composable (ScrollState, NavigationRoutes, NameFieldStore, () -> Unit) -> Unit =
    ::ForgotPasswordContent

/**
 * The content that ComposeEffects.RouteContent puts inside the gradient (kind 11): the forgot-password
 * form over the hosted view model. The view model's state is collected by the form itself.
 */
class ForgotPasswordRouteContent(
    private val scrollState: ScrollState,
    private val onSent: NavigationRoutes,
    private val viewModel: NameFieldStore,
    @Suppress("unused") private val uiState: Any?,
    private val onBack: NavigationLambda,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing passed in changed: skip when the composer may.
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        @Suppress("UNCHECKED_CAST")
        (forgotPasswordContent as (ScrollState, NavigationRoutes, NameFieldStore, () -> Unit, Composer, Int) -> Unit)(
            scrollState, onSent, viewModel, onBack, composer, 0
        )
    }
}
