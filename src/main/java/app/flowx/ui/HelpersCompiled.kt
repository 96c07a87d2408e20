package app.flowx.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.SecurityNavigationAction
import app.auth.SecurityUiState

private val securitySettings: @Composable (SecurityUiState, SecurityNavigationAction, SecurityNavigationAction) -> Unit =
    ::PinScreen

/** The composables of Helpers.kt that compiled-form callers reach under the file's name. */
object Helpers {
    /** The PIN / biometric security screen (PinScreen) in compiled form: (state, action, fallback, composer, changed). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun SecuritySettings(
        state: SecurityUiState,
        action: SecurityNavigationAction,
        fallbackAction: SecurityNavigationAction,
        composer: Composer,
        changed: Int,
    ) = (securitySettings as (SecurityUiState, SecurityNavigationAction, SecurityNavigationAction, Composer, Int) -> Unit)(
        state, action, fallbackAction, composer, changed,
    )
}
