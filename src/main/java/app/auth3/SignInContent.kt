package app.auth3

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.ui.NavigationLambda
import app.device.ui.NavigationRoutes
import app.flowx.ui.AppLogo
import app.flowx.ui.ContentCard
import app.flowx.ui.MailTextField
import app.flowx.ui.SpamNoticeRow
import app.flowx.ui.TermsFooter
import i2.h0_2

/**
 * Sign-in screen: a scrolling card with the form and the links to the forgot-password and
 * registration screens, the terms below it. onAuthenticated is the SecurityNavigationAction run
 * after a successful login.
 */
@Composable
fun SignInContent(
    scrollState: ScrollState,
    viewModel: CityFieldStore,
    onForgotPassword: NavigationRoutes,
    uiState: State<SignInUiState>,
    onAuthenticated: () -> Unit,
    onSignUp: NavigationLambda,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(24.dp))
            ContentCard {
                Column(
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppLogo()
                    Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
                        MailTextField(
                            value = uiState.value.email,
                            onValueChange = viewModel::setEmail,
                            label = "Email",
                        )
                        MailTextField(
                            value = uiState.value.password,
                            onValueChange = viewModel::setPassword,
                            label = "Пароль",
                            isPassword = true,
                        )
                        uiState.value.error?.let {
                            Text(
                                text = it,
                                color = MaterialTheme.colorScheme.error,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                        SpamNoticeRow(
                            text = "Войти",
                            onAction = { viewModel.signIn(onAuthenticated) },
                            enabled = !uiState.value.isLoading,
                        )
                    }
                    // The typed email is handed on to the forgot-password screen.
                    TextButton(onClick = { h0_2(28, onForgotPassword, uiState).invoke() }, content = ForgotPasswordLabel)
                    TextButton(onClick = onSignUp, content = CreateAccountLabel)
                }
            }
            Spacer(Modifier.height(24.dp))
        }
        TermsFooter()
    }
}
