package app.flowx.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.SignInNavigationAction
import app.auth3.BackToLoginLabel
import app.auth3.NameFieldStore
import app.device.ui.CacheViewModelFactory
import app.device.ui.NavigationRoutes
import app.device.ui2.DeviceWizardUi
import app.device.ui2.GradientBackground
import i2.h0_2

/**
 * The forgotPassword route: the email (prefilled from sign-in) to send the reset code to; onSent
 * opens resetPassword for that address.
 */
@Composable
fun ForgotPasswordScreen(email: String, onSent: NavigationRoutes, onBack: SignInNavigationAction) {
    val context = LocalContext.current
    val viewModel: NameFieldStore = viewModel(factory = CacheViewModelFactory(context.applicationContext, email, 1))
    DeviceWizardUi.GradientBackground(modifier = null) {
        ForgotPasswordContent(rememberScrollState(), onSent, viewModel, onBack)
    }
}

/** The form inside the gradient: the e-mail field, the send button and the way back to sign-in. */
@Composable
internal fun ForgotPasswordContent(scrollState: ScrollState, onSent: NavigationRoutes, viewModel: NameFieldStore, onBack: () -> Unit) {
    val uiState = viewModel.uiState.collectAsState()
    Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
        ContentCard {
            Column(
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppLogo()
                Text(
                    text = "Восстановление пароля",
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = "Введите email аккаунта — мы отправим код для сброса пароля",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Column(verticalArrangement = Arrangement.spacedBy(15.dp)) {
                    MailTextField(value = uiState.value.email, onValueChange = viewModel::setEmail, label = "Email")
                    uiState.value.error?.let {
                        Text(text = it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                    }
                    SpamNoticeRow(
                        text = if (uiState.value.isLoading) "Отправка..." else "Отправить код",
                        onAction = { h0_2(24, viewModel, onSent).invoke() },
                        enabled = !uiState.value.isLoading && uiState.value.email.isNotBlank(),
                    )
                }
                TextButton(onClick = onBack, content = BackToLoginLabel)
            }
        }
        TermsFooter()
    }
}
