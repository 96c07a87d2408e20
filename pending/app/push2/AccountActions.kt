package app.push2

import account.ChangePasswordUiState
import account.ChangePasswordViewModel
import account.ConfirmViewModel
import account.SendCodeViewModel
import requests.ChangePasswordRequest
import requests.SendCodeRequest
import util.describeError

/**
 * Sends a code to [email]; on success stops loading and passes the address to [onSent].
 */
internal suspend fun SendCodeViewModel.submitSendCode(email: String, onSent: (String) -> Unit) {
    // Any exception thrown by the request goes to onFailure. Only the request body gets the
    // trimmed address.
    runCatching<Unit> {
        container.api().service.sendCode(SendCodeRequest(email.trim()))
    }.onSuccess {
        // Loading is cleared before onSent runs, so the callback sees the settled state.
        state.value = state.value.copy(isLoading = false)
        onSent(email)
    }.onFailure { error ->
        state.value = state.value.copy(
            isLoading = false,
            errorMessage = describeError(
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}

/**
 * Changes the password with the values from [form]; on success stops loading and calls [onChanged].
 */
internal suspend fun ChangePasswordViewModel.submitPasswordChange(
    form: ChangePasswordUiState,
    onChanged: () -> Unit
) {
    // All three fields are trimmed, so leading or trailing spaces in a password are never sent.
    runCatching<Unit> {
        val api = container.api()
        api.service.changePassword(
            ChangePasswordRequest(login.trim(), form.currentPassword.trim(), form.newPassword.trim())
        )
    }.onSuccess {
        state.value = state.value.copy(isLoading = false)
        onChanged()
    }.onFailure { error ->
        state.value = state.value.copy(
            isLoading = false,
            errorMessage = describeError(
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043c\u0435\u043d\u0438\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}

/**
 * Confirms [code]; on success refreshes the session, stops loading and calls [onConfirmed].
 */
internal suspend fun ConfirmViewModel.submitConfirmation(code: String, onConfirmed: () -> Unit) {
    runCatching<Unit> {
        container.api().confirm(identifier, code)
    }.onSuccess {
        // Refresh runs in onSuccess, outside runCatching. If it throws, the error propagates and
        // isLoading and onConfirmed are skipped.
        container.session().refresh()
        state.value = state.value.copy(isLoading = false)
        onConfirmed()
    }.onFailure { error ->
        state.value = state.value.copy(
            isLoading = false,
            errorMessage = describeError(
                "\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0438. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}
