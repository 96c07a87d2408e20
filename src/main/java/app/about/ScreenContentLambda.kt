package app.about

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.auth.SignInNavigationAction
import app.auth3.AddressFieldStore
import app.auth3.BackToLoginLabel
import app.auth3.ContinueLabel
import app.auth3.ResetPasswordUiState
import app.device.ui.ButtonContentLambda
import app.flowx.ui.AppLogo
import app.flowx.ui.AuthHelpers
import app.flowx.ui.ContentCard
import app.flowx.ui.EmptyMailState
import app.flowx.ui.MailTextField
import app.flowx.ui.TermsFooter
import kotlinx.coroutines.flow.StateFlow

/**
 * The resetPassword screen for [email]: the emailed code and the new password twice. onDone
 * returns to sign-in after the password was set.
 */
@Composable
fun ScreenContentLambda(
    scrollState: ScrollState,
    onDone: SignInNavigationAction,
    email: String,
    viewModel: AddressFieldStore,
    uiState: StateFlow<ResetPasswordUiState>,
    onBack: SignInNavigationAction,
    codeResent: StateFlow<Boolean>,
    secondsLeft: StateFlow<Int>,
) {
    val state = uiState.collectAsState()
    val wait = secondsLeft.collectAsState()
    val resent = codeResent.collectAsState()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        ContentCard {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppLogo()
                Text(
                    text = email,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
                    MailTextField(value = state.value.code, onValueChange = viewModel::setCode, label = "Код")
                    MailTextField(
                        value = state.value.password,
                        onValueChange = viewModel::setPassword,
                        label = "Пароль",
                        isPassword = true,
                    )
                    val password = state.value.password
                    if (password.length > 0 && !AuthHelpers.isStrongPassword(password)) {
                        Text(
                            text = "Пароль должен содержать минимум 8 символов, включая заглавные и строчные буквы, и цифры",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    MailTextField(
                        value = state.value.confirmPassword,
                        onValueChange = viewModel::setConfirmPassword,
                        label = "Повторите пароль",
                        isPassword = true,
                    )
                    if (state.value.confirmPassword.length > 0 && state.value.password != state.value.confirmPassword) {
                        Text(
                            text = "Пароли не совпадают",
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    state.value.error?.let {
                        Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                    Button(
                        onClick = { viewModel.submit(onDone) },
                        enabled = !state.value.isLoading && state.value.isFormValid,
                        content = ContinueLabel,
                    )
                    if (resent.value) EmptyMailState()
                    TextButton(
                        onClick = viewModel::resend,
                        enabled = wait.value == 0 && !state.value.isResending,
                    ) {
                        ButtonContentLambda(state, 2)
                    }
                }
                TextButton(onClick = onBack, content = BackToLoginLabel)
            }
        }
        TermsFooter()
    }
}
