package app.help

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.about.SetupScreenLambda
import app.about.SupportFormLambda
import app.about.namePreview
import app.about.problemDescriptionPreview
import app.checkout.AppColors2
import app.di.ContainerHolder
import app.storage.SecureSessionStore
import app.ui.AppTopBar
import help.HelpConfigResponse
import kotlinx.coroutines.launch

@Composable
private fun Card(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp))
            .background(MaterialTheme.colorScheme.surface).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) { content() }
}

/**
 * Help and support: the contacts, the FAQ and the legal links of the help config (the built-in
 * default when it cannot be loaded), and a ticket form prefilled from the signed-in profile.
 */
@Composable
fun SupportScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val container = remember { ContainerHolder.getInstance(context.applicationContext) }
    val store = remember { SecureSessionStore(context.applicationContext) }
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    val config = remember { mutableStateOf<HelpConfigResponse?>(null) }
    val openFaq = remember { mutableStateOf<String?>(null) }
    val name = remember { mutableStateOf("") }
    // The first commit's form body (SupportFormLambda case 0) reads these as MutableState<Any?>.
    val email = remember { mutableStateOf<Any?>("") }
    val expanded = remember { mutableStateOf<Any?>(false) }
    val subjectId = remember { mutableStateOf<Any?>(null) }
    val message = remember { mutableStateOf("") }
    val urgent = remember { mutableStateOf<Any?>(false) }
    val sending = remember { mutableStateOf<Any?>(false) }
    val result = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(Unit) {
        container.loadProfile(store)?.let { profile ->
            name.value = listOf(profile.firstName, profile.lastName).filter { it.isNotBlank() }.joinToString(" ")
            email.value = profile.email
        }
        config.value = container.supportRepository.getLegal()
    }
    Column(Modifier.fillMaxSize()) {
        AppTopBar("Поддержка", onBack, null)
        val help = config.value
        if (help == null) {
            CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(24.dp))
            return@Column
        }
        Column(
            Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Card {
                Text("Контакты", fontWeight = FontWeight.SemiBold)
                Text(help.contacts.email, modifier = Modifier.clickable { uriHandler.openUri("mailto:" + help.contacts.email) })
                help.contacts.phone?.let { phone ->
                    Text(phone, modifier = Modifier.clickable { uriHandler.openUri("tel:" + phone.filter { it.isDigit() || it == '+' }) })
                }
                help.contacts.phoneHours?.let { Text(it, color = AppColors2.textSecondary, style = MaterialTheme.typography.bodySmall) }
            }
            if (help.faq.isNotEmpty()) {
                Card {
                    Text("Частые вопросы", fontWeight = FontWeight.SemiBold)
                    // One answer is open at a time; tapping the open question closes it.
                    for (item in help.faq) {
                        Text(item.question, modifier = Modifier.fillMaxWidth().clickable {
                            openFaq.value = if (openFaq.value == item.id) null else item.id
                        })
                        if (openFaq.value == item.id) {
                            Text(item.answer, color = AppColors2.textSecondary, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            Card {
                Text("Написать в поддержку", fontWeight = FontWeight.SemiBold)
                OutlinedTextField(name.value, { name.value = it }, Modifier.fillMaxWidth(), label = SetupScreenLambda.namePreview)
                val subject = help.subjectOptions.firstOrNull { it.id == subjectId.value }
                // The topic menu, the email field, 'Срочный вопрос' and the reply notice.
                SupportFormLambda(email, expanded, subject?.label ?: "", sending, help, subjectId, urgent).invoke(currentComposer, 0)
                OutlinedTextField(message.value, { message.value = it }, Modifier.fillMaxWidth(),
                    label = SetupScreenLambda.problemDescriptionPreview, minLines = 3)
                result.value?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                val address = email.value as String
                // A ticket needs a name, an address with "@", a chosen subject (when the config offers
                // any) and a message.
                val canSend = sending.value != true && name.value.isNotBlank() && address.contains("@") &&
                    message.value.isNotBlank() && (help.subjectOptions.isEmpty() || subject != null)
                Button(
                    onClick = {
                        scope.launch {
                            sending.value = true
                            result.value = null
                            try {
                                container.supportRepository.sendTicket(
                                    name.value.trim(), address.trim(), subject?.label ?: "Обращение",
                                    subject?.id ?: "other", message.value.trim(), urgent.value == true,
                                )
                                message.value = ""
                                result.value = "Заявка отправлена"
                            } catch (e: Exception) {
                                result.value = e.message ?: "Не удалось отправить заявку"
                            } finally {
                                sending.value = false
                            }
                        }
                    },
                    enabled = canSend,
                    modifier = Modifier.fillMaxWidth(),
                ) { Text(if (sending.value == true) "Отправка..." else "Отправить") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { uriHandler.openUri(help.legal.termsUrl) }) { Text("Условия") }
                TextButton(onClick = { uriHandler.openUri(help.legal.privacyUrl) }) { Text("Конфиденциальность") }
            }
        }
    }
}
