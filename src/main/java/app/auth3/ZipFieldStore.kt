package app.auth3

import androidx.lifecycle.ViewModel
import app.device.ui.NavigationRoutes
import app.di.AppContainer
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Registration form: email, password twice and an optional invite code. register sends it and
 * passes the email to onRegistered.
 */
class ZipFieldStore(val container: AppContainer) : ViewModel() {
    val uiState = MutableStateFlow(SignUpUiState("", "", "", "", false, null))

    fun setEmail(email: String) {
        uiState.value = uiState.value.copy(email = email, error = null)
    }

    fun setPassword(password: String) {
        uiState.value = uiState.value.copy(password = password, error = null)
    }

    fun setConfirmPassword(confirmPassword: String) {
        uiState.value = uiState.value.copy(confirmPassword = confirmPassword, error = null)
    }

    fun setInviteCode(inviteCode: String) {
        uiState.value = uiState.value.copy(inviteCode = inviteCode, error = null)
    }

    fun register(onRegistered: NavigationRoutes) {
        AuthSubmitAction(this, onRegistered, 0).invoke()
    }
}
