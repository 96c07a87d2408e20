package app.device.ui

import app.auth.SecurityNavigationAction
import app.auth3.CityFieldStore
import app.flowx.ui.AuthHelpers
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException

/**
 * Coroutine bodies launched by the device and account actions; [kind] picks one. Kind 19 logs in
 * with the sign-in form's email and password.
 */
class DeviceActionsContinuation(
    private val owner: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            19 -> {
                val viewModel = owner as CityFieldStore
                val onSuccess = third as SecurityNavigationAction
                val state = viewModel.uiState
                // login stores the session (POST auth/login, then GET auth/me).
                runCatching { viewModel.container.productRepository.login(first as String, second as String) }
                    .onSuccess {
                        state.value = state.value.copy(isLoading = false)
                        onSuccess.invoke()
                    }
                    .onFailure { e ->
                        if (e is CancellationException) throw e
                        state.value = state.value.copy(
                            isLoading = false,
                            error = AuthHelpers.describeError("\u041e\u0448\u0438\u0431\u043a\u0430 \u0432\u0445\u043e\u0434\u0430", e)
                        )
                    }
            }
            else -> throw IllegalArgumentException("No device action of kind $kind")
        }
    }
}
