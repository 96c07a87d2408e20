package app.auth3

import androidx.lifecycle.ViewModel
import app.di.AppContainer
import i2.h0_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Sign-in form. signIn checks the fields and the connection, then logs in through
 * DeviceActionsContinuation (kind 19).
 */
class CityFieldStore(val container: AppContainer) : ViewModel() {
    val uiState = MutableStateFlow(SignInUiState())

    fun setEmail(email: String) {
        uiState.value = uiState.value.copy(email = email, error = null)
    }

    fun setPassword(password: String) {
        uiState.value = uiState.value.copy(password = password, error = null)
    }

    // h0_2's last branch is the sign-in submit; onSuccess must be a SecurityNavigationAction.
    fun signIn(onSuccess: Any) {
        h0_2(29, this, onSuccess).invoke()
    }
}
