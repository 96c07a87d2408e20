/*
 * Runs a form submission chosen by kind. Kind 0 validates the form state of a ZipFieldStore and
 * launches registration with trimmed fields; any other kind trims the entered code of a
 * CountryFieldStore and launches verification. Both paths set isLoading and clear error before
 * launching, so the UI shows progress while the coroutine runs.
 */
package app.auth3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.SecurityNavigationAction
import app.device.ui.NavigationRoutes
import app.device.ui.SetupCoroutine
import app.push2.PushActionLambda
import kotlinx.coroutines.launch

/**
 * Запускает отправку формы в зависимости от режима: регистрация или подтверждение кода из письма.
 */
class AuthSubmitAction(
    private val viewModel: ViewModel,
    private val callback: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // viewModel and callback are cast to the types this kind expects; a mismatched
                // pair throws ClassCastException here.
                val viewModel = viewModel as ZipFieldStore
                val callback = callback as NavigationRoutes
                val state = viewModel.uiState
                val value = state.value
                // An invalid form does nothing at all: no error is set and no loading state
                // appears.
                if (value.isFormValid()) {
                    val email = value.email.trim()
                    val password = value.password.trim()
                    val inviteCode = value.inviteCode.trim()
                    // Пустой код приглашения не передаётся
                    val invite = if (inviteCode.length > 0) inviteCode else null
                    state.value = value.copy(isLoading = true, error = null)
                    viewModel.viewModelScope.launch(block = SetupCoroutine().register(viewModel, email, password, invite, callback))
                }
            }
            else -> {
                val vm = viewModel as CountryFieldStore
                val callback = callback as SecurityNavigationAction
                val code = vm.uiState.value.code.trim()
                // A code of only spaces trims to empty and returns without touching state.
                if (code.isEmpty()) return
                vm.uiState.value = vm.uiState.value.copy(isLoading = true, error = null)
                val vm2 = vm
                vm2.viewModelScope.launch(block = PushActionLambda(vm2, code, callback, null, 4))
            }
        }
    }
}
