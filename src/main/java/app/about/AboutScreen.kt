/*
 * Shows a contact request form in a modal bottom sheet. Saved profile data is loaded once to
 * prefill four fields, the user edits them, and the button sends a request through the app
 * container, closing the sheet on success. Field values and the loading, sending and error flags
 * are remembered MutableState objects, so each edit recomposes the screen and recomputes the
 * joined full name and the submit check. SectionCard draws the rounded, full-width card that holds
 * the fields.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.storage.SecureSessionStore
import app.di.ContainerHolder
import app.ui.AppTheme
import app.ui.GridRow
import kotlinx.coroutines.launch

/**
 * Форма обращения: имя, фамилия, email и телефон.
 * Отправка доступна, когда заполнено имя и email содержит «@».
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AboutScreen(
    context: Context,
    storage: SecureSessionStore,
    onDismiss: () -> Unit,
) {
    // Remembered with the application context, so recompositions reuse the same container instead
    // of looking it up again.
    val appContainer = remember { ContainerHolder.getInstance(context.applicationContext) }
    val scope = rememberCoroutineScope()
    val firstName = remember { mutableStateOf("") }
    val lastName = remember { mutableStateOf("") }
    val email = remember { mutableStateOf("") }
    val phone = remember { mutableStateOf("") }
    // Starts true so the spinner shows until the prefill effect below sets it to false.
    val loading = remember { mutableStateOf(true) }
    val sending = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    // Предзаполнение полей данными профиля
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect runs once each time the screen enters composition. A null
        // profile leaves every field empty but still ends loading.
        val profile = appContainer.loadProfile(storage)
        if (profile != null) {
            firstName.value = profile.firstName
            lastName.value = profile.lastName
            email.value = profile.email
            phone.value = profile.phone
        }
        loading.value = false
    }

    // Blank parts are dropped before joining. First " X " with an empty last name gives "X" with
    // no stray space, and adding last name "Y" gives "X Y".
    val fullName = listOf(firstName.value.trim(), lastName.value.trim())
        .filter { it.isNotEmpty() }
        .joinToString(" ")
    // Only the first name and email are required. "a@" passes, while "   " fails because it is
    // trimmed first; the @ check runs on the untrimmed text.
    val canSubmit = firstName.value.trim().isNotEmpty() &&
        email.value.trim().isNotEmpty() &&
        email.value.contains("@")

    AppTheme {
        ModalBottomSheet(onDismissRequest = onDismiss) {
            // While loading, only the spinner is shown, so the fields cannot be edited before the
            // prefill writes over them.
            if (loading.value) {
                CircularProgressIndicator(Modifier.padding(16.dp))
            } else {
                SectionCard {
                    OutlinedTextField(
                        value = firstName.value,
                        onValueChange = { firstName.value = it },
                        label = { Text("Имя") },
                    )
                    OutlinedTextField(
                        value = lastName.value,
                        onValueChange = { lastName.value = it },
                        label = { Text("Фамилия") },
                    )
                    OutlinedTextField(
                        value = email.value,
                        onValueChange = { email.value = it },
                        label = { Text("Email") },
                    )
                    OutlinedTextField(
                        value = phone.value,
                        onValueChange = { phone.value = it },
                        label = { Text("Телефон") },
                    )
                }
                // Appears only after a failed send and is cleared when the next attempt starts.
                errorMessage.value?.let { Text(it, color = Color.Red) }
                Button(
                    onClick = {
                        scope.launch {
                            // Setting sending first disables the button for the length of the
                            // request, so a second tap cannot launch a parallel send.
                            sending.value = true
                            errorMessage.value = null
                            try {
                                appContainer.sendContactRequest(fullName, email.value.trim(), phone.value.trim())
                                // Reached only if sendContactRequest returns without throwing; the
                                // sheet then closes.
                                onDismiss()
                            } catch (e: Exception) {
                                // An exception with a null message leaves errorMessage null, so
                                // the failure shows no text.
                                errorMessage.value = e.message
                            } finally {
                                // Runs on success and on failure alike, so the button is always
                                // re-enabled once the request ends.
                                sending.value = false
                            }
                        }
                    },
                    enabled = canSubmit && !sending.value,
                ) {
                    Text("Отправить")
                }
            }
        }
    }
}

/** Карточка секции: скруглённый фон на всю ширину с внутренним отступом 16dp. */
@Composable
fun SectionCard(content: @Composable ColumnScope.() -> Unit) {
    // Modifier order matters here. clip comes before background so the colour is drawn with
    // rounded corners, and padding comes last so the content is inset inside the coloured area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(GridRow.cardBackground)
            .padding(16.dp),
    ) {
        content()
    }
}
