package app.flowx.ui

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
import app.auth.SecurityNavigationAction
import app.auth.SignInNavigationAction
import app.auth3.BackToLoginLabel
import app.auth3.ContinueLabel
import app.auth3.CountryFieldStore
import app.auth3.VerifyEmailUiState
import app.device.ui.ButtonContentLambda
import kotlinx.coroutines.flow.StateFlow

/**
 * The verifyEmail screen: the code sent to [email], the resend button (after the wait) and the
 * way back to sign-in. onVerified runs once the code is accepted and the session is stored.
 */
@Composable
fun AuthScreenContent(
    scroll: ScrollState,
    onBackToSignIn: SignInNavigationAction,
    email: String,
    viewModel: CountryFieldStore,
    uiState: StateFlow<VerifyEmailUiState>,
    onVerified: SecurityNavigationAction,
    secondsLeft: StateFlow<Int>,
    codeResent: StateFlow<Boolean>,
) {
    val state = uiState.collectAsState()
    val wait = secondsLeft.collectAsState()
    val resent = codeResent.collectAsState()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scroll)) {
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
                    state.value.error?.let {
                        Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                    Button(
                        onClick = { viewModel.submit(onVerified) },
                        enabled = !state.value.isLoading && state.value.code.isNotBlank(),
                        content = ContinueLabel,
                    )
                    if (resent.value) EmptyMailState()
                    TextButton(
                        onClick = viewModel::resend,
                        enabled = wait.value == 0 && !state.value.isResending,
                    ) {
                        ButtonContentLambda(state, 1)
                    }
                }
                TextButton(onClick = onBackToSignIn, content = BackToLoginLabel)
            }
        }
        TermsFooter()
    }
}
