package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth3.ResetPasswordUiState
import app.auth3.VerifyEmailUiState
import app.ui.theme.AccentColor

// Button content: a spinner while the request runs, the label otherwise.
@Composable
fun RowScope.ButtonContentLambda(state: State<*>, variant: Int) {
    // The variant picks the state type. 0 expects FilterSetupUiState, 1 expects VerifyEmailUiState,
    // and any other value expects ResetPasswordUiState. A mismatched state throws ClassCastException
    // at the cast.
    when (variant) {
        // Here the spinner is sized to 18 dp, while the resend variants pad theirs by 4 dp.
        0 -> if ((state.value as FilterSetupUiState).isSubmitting) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Добавить")
        1 -> if ((state.value as VerifyEmailUiState).isResending) CircularProgressIndicator(Modifier.padding(4.dp), strokeWidth = 2.dp) else Text("Отправить код повторно", color = AccentColor, style = MaterialTheme.typography.bodySmall)
        else -> if ((state.value as ResetPasswordUiState).isResending) CircularProgressIndicator(Modifier.padding(4.dp), strokeWidth = 2.dp) else Text("Отправить код повторно", color = AccentColor, style = MaterialTheme.typography.bodySmall)
    }
}
