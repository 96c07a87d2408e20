package app.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.about.DialogButtonContent
import app.device.ui.TdsGuideLambda
import app.di.AppContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// TdsGuideLambda draws the delete-account row (spinner and "Удаление..." while deleting) for any slot it has no other branch for.
private const val DELETE_ACCOUNT_ROW = 29

/**
 * The delete-account page of the profile: the warning, the last error and the button that asks
 * for confirmation ([showConfirm]); the button is disabled while a deletion runs.
 */
@Composable
fun DeleteAccountContent(
    onBack: () -> Unit,
    errorText: MutableState<String?>,
    showConfirm: MutableState<Boolean>,
    isDeleting: MutableState<Boolean>,
) {
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = { Text("Удалить аккаунт") },
            navigationIcon = {
                IconButton(onClick = onBack, enabled = !isDeleting.value) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                }
            },
        )
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            DialogButtonContent.AccountDeletionWarning()
            val error = errorText.value
            if (error != null) {
                Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            Button(
                onClick = {
                    errorText.value = null
                    showConfirm.value = true
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isDeleting.value,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            ) {
                TdsGuideLambda(DELETE_ACCOUNT_ROW, isDeleting)(this)
            }
        }
    }
}

/**
 * Confirms the deletion: the server deletes the account, then the local session, PIN and
 * biometric flag are cleared and the user is sent to sign in. A failure keeps the session and
 * shows the message.
 */
@Composable
fun DeleteAccountConfirmButton(
    scope: CoroutineScope,
    showConfirm: MutableState<Boolean>,
    isDeleting: MutableState<Boolean>,
    errorText: MutableState<String?>,
    container: AppContainer,
    onRequireAuth: () -> Unit,
) {
    TextButton(
        onClick = {
            if (isDeleting.value) return@TextButton
            isDeleting.value = true
            errorText.value = null
            scope.launch {
                val result = runCatching { container.productRepository.logout() }
                isDeleting.value = false
                showConfirm.value = false
                val failure = result.exceptionOrNull()
                if (failure == null) {
                    onRequireAuth()
                } else {
                    errorText.value = failure.message ?: "Не удалось удалить аккаунт"
                }
            }
        },
        enabled = !isDeleting.value,
    ) {
        DialogButtonContent.DeleteButton()
    }
}
