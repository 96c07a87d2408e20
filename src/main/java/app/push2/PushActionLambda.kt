package app.push2

import androidx.lifecycle.ViewModel
import app.auth.SecurityNavigationAction
import app.auth.SignInNavigationAction
import app.auth3.AddressFieldStore
import app.auth3.CountryFieldStore
import app.auth3.NameFieldStore
import app.auth3.ResetPasswordUiState
import app.device.ui.NavigationRoutes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The account request coroutines launched by the auth forms; [kind] picks one: 2 sends the
 * reset code, 3 sets the new password, 4 verifies the email code.
 */
class PushActionLambda(
    private val viewModel: ViewModel,
    private val argument: Any,
    private val callback: Any,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> (viewModel as NameFieldStore).submitSendCode(argument as String, callback as NavigationRoutes)
            3 -> (viewModel as AddressFieldStore).submitPasswordChange(argument as ResetPasswordUiState, callback as SignInNavigationAction)
            else -> (viewModel as CountryFieldStore).submitConfirmation(argument as String, callback as SecurityNavigationAction)
        }
    }
}
