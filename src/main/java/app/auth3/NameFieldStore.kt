package app.auth3

import androidx.lifecycle.ViewModel
import app.data.network.AuthApi
import app.device.ui.NavigationRoutes
import app.di.AppContainer
import i2.h0_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Forgot-password form, opened with the email typed on the sign-in screen ([email] may be empty).
 * submit sends the reset code and hands the address to onSent.
 */
class NameFieldStore(email: String, val container: AppContainer) : ViewModel() {
    val uiState = MutableStateFlow(ForgotPasswordUiState(email, false, null))

    val api: AuthApi by lazy { container.serviceLocator.getRetrofit().create(AuthApi::class.java) }

    fun setEmail(email: String) {
        uiState.value = uiState.value.copy(email = email, error = null)
    }

    fun submit(onSent: NavigationRoutes) {
        h0_2(24, this, onSent).invoke()
    }
}
