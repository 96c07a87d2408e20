/*
 * Three extension functions follow one pattern: run a single auth request inside runCatching, then
 * write the result into the store's uiState flow. On success, each clears isLoading and then
 * invokes its callback, so the callback sees isLoading already false. On failure, each clears
 * isLoading and sets error to describeError applied to a fixed fallback message and the caught
 * error. None of them sets isLoading to true, and none of them clears an earlier error on success.
 */
package app.push2

import app.auth3.ResetPasswordUiState
import app.auth3.AddressFieldStore
import app.auth3.CountryFieldStore
import app.auth3.NameFieldStore
import app.data.network.ResetPasswordRequest
import app.data.network.ForgotPasswordRequest
import app.flowx.ui.AuthHelpers.Companion.describeError

/**
 * Sends a code to [email]; on success stops loading and passes the address to [onSent].
 */
internal suspend fun NameFieldStore.submitSendCode(email: String, onSent: (String) -> Unit) {
    // The explicit Unit type discards the API result, since only success or failure matters.
    runCatching<Unit> {
        // The request carries the trimmed address, but onSent receives email exactly as passed in,
        // surrounding spaces included.
        api.forgotPassword(ForgotPasswordRequest(email.trim()))
    }.onSuccess {
        uiState.value = uiState.value.copy(isLoading = false)
        onSent(email)
    }.onFailure { error ->
        uiState.value = uiState.value.copy(
            isLoading = false,
            error = describeError(
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043a\u043e\u0434. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}

/**
 * Changes the password with the values from [form]; on success stops loading and calls [onChanged].
 */
internal suspend fun AddressFieldStore.submitPasswordChange(
    form: ResetPasswordUiState,
    onChanged: () -> Unit
) {
    runCatching<Unit> {
        // The email, code and password are all trimmed, so a pasted " 123456 " is sent as
        // "123456". The email is the store's own property rather than a field from form.
        api.resetPassword(
            ResetPasswordRequest(email.trim(), form.code.trim(), form.password.trim())
        )
    }.onSuccess {
        uiState.value = uiState.value.copy(isLoading = false)
        onChanged()
    }.onFailure { error ->
        uiState.value = uiState.value.copy(
            isLoading = false,
            error = describeError(
                "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043c\u0435\u043d\u0438\u0442\u044c \u043f\u0430\u0440\u043e\u043b\u044c. \u041f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}

/**
 * Confirms [code] (verifyEmail stores the session); on success stops loading and calls [onConfirmed].
 */
internal suspend fun CountryFieldStore.submitConfirmation(code: String, onConfirmed: () -> Unit) {
    runCatching<Unit> {
        // Unlike the other two calls, neither email nor code is trimmed before verification.
        container.productRepository.verifyEmail(email, code)
    }.onSuccess {
        uiState.value = uiState.value.copy(isLoading = false)
        onConfirmed()
    }.onFailure { error ->
        uiState.value = uiState.value.copy(
            isLoading = false,
            error = describeError(
                "\u041f\u0440\u043e\u0438\u0437\u043e\u0448\u043b\u0430 \u043e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u043e\u0434\u0442\u0432\u0435\u0440\u0436\u0434\u0435\u043d\u0438\u0438. \u041f\u043e\u0436\u0430\u043b\u0443\u0439\u0441\u0442\u0430, \u043f\u043e\u043f\u0440\u043e\u0431\u0443\u0439\u0442\u0435 \u043f\u043e\u0437\u0436\u0435.",
                error
            )
        )
    }
}
