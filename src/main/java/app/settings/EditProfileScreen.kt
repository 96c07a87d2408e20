package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.auth2.AuthRepository
import app.storage.SecureSessionStore
import app.device.ui.ProfileFormState
import app.device.ui.SaveButtonLabel
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.launch

/**
 * Edits the name and phone of the signed-in user. The stored email is sent unchanged; the
 * repository stores what the server answers. Saving needs a non-blank name.
 */
@Composable
fun EditProfileScreen(
    repository: AuthRepository,
    initialName: String,
    initialPhone: String,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val store = remember { SecureSessionStore(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val name = remember { mutableStateOf(initialName) }
    val phone = remember { mutableStateOf(initialPhone) }
    val saving = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxWidth()) {
        TopAppBar(
            title = { Text("Редактировать профиль") },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
                }
            },
        )
        Column(
            Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            OutlinedTextField(
                value = name.value,
                onValueChange = { name.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving.value,
                label = { Text("Имя") },
                singleLine = true,
            )
            OutlinedTextField(
                value = phone.value,
                onValueChange = { phone.value = it },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving.value,
                label = { Text("Телефон") },
                singleLine = true,
            )
            val message = error.value
            if (message != null) {
                Text(message, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
            }
            Button(
                onClick = {
                    saving.value = true
                    error.value = null
                    scope.launch {
                        runCatching {
                            repository.updateProfile(name.value.trim(), store.getUserEmail().orEmpty(), phone.value)
                        }
                            .onSuccess { onBack() }
                            .onFailure { error.value = it.message ?: "Не удалось сохранить профиль" }
                        saving.value = false
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !saving.value && name.value.isNotBlank(),
            ) {
                SaveButtonLabel(ProfileFormState(saving.value), 1).invoke(this, currentComposer, 0)
            }
        }
    }
}
