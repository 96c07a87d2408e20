package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SecurityNavigationAction
import app.data.network.AuthApi
import app.data.network.SendVerificationRequest
import app.di.AppContainer
import app.flowx.ui.AuthHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Email verification for [email]: the code from the letter. submit verifies it (the session is
 * stored) and calls onVerified; resend asks for a new letter once the wait is over.
 */
class CountryFieldStore(val email: String, val container: AppContainer) : ViewModel() {
    val uiState = MutableStateFlow(VerifyEmailUiState("", false, false, null))

    val api: AuthApi by lazy { container.serviceLocator.getRetrofit().create(AuthApi::class.java) }

    private val timer = ResendTimer(viewModelScope)
    val secondsLeft = timer.secondsLeft
    val codeResent = timer.sent

    fun start() = timer.start()

    fun setCode(code: String) {
        uiState.value = uiState.value.copy(code = code, error = null)
    }

    fun submit(onVerified: SecurityNavigationAction) {
        AuthSubmitAction(this, onVerified, 1).invoke()
    }

    fun resend() {
        if (secondsLeft.value > 0 || uiState.value.isResending) return
        uiState.value = uiState.value.copy(isResending = true, error = null)
        viewModelScope.launch {
            runCatching { api.sendVerification(SendVerificationRequest(email)) }
                .onSuccess {
                    uiState.value = uiState.value.copy(isResending = false)
                    codeResent.value = true
                    timer.restart()
                }
                .onFailure { e ->
                    uiState.value = uiState.value.copy(
                        isResending = false,
                        error = AuthHelpers.describeError(
                            "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                            e
                        )
                    )
                }
        }
    }
}
