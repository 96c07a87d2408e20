package app.about

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.ui.GridRow
import common.HandlerCallback
import help.HelpContactsDto
import help.HelpLegalDto

// The sections of the "О приложении" sheet (AboutSheetContent). Contacts and documents are the
// help configuration's own defaults, since the sheet is handed no loaded configuration.

/** Support e-mail and phone (opened by tapping them), with the phone's working hours. */
@Composable
fun ContactsBlock(context: Context) {
    val open = HandlerCallback(LocalUriHandler.current, 0)
    val contacts = HelpContactsDto()
    Text(contacts.email, modifier = Modifier.clickable { open(contacts.email) })
    contacts.phone?.let { phone ->
        Text(phone, modifier = Modifier.clickable { open(phone.filter { it.isDigit() || it == '+' }) })
    }
    contacts.phoneHours?.let { Text(it, color = GridRow.secondary, style = MaterialTheme.typography.bodySmall) }
}

/** Terms, privacy policy and website, each opened in the browser. */
@Composable
fun DocumentsBlock(context: Context) {
    val uriHandler = LocalUriHandler.current
    val legal = HelpLegalDto()
    Text("Условия использования", modifier = Modifier.clickable { runCatching { uriHandler.openUri(legal.termsUrl) } })
    Text("Политика конфиденциальности", modifier = Modifier.clickable { runCatching { uriHandler.openUri(legal.privacyUrl) } })
    Text("Сайт", modifier = Modifier.clickable { runCatching { uriHandler.openUri(legal.websiteUrl) } })
}

/**
 * The app version and the phone it runs on. Tapping the version copies the version info (the
 * [locale] text: app, version and package) to the clipboard and raises [tapState], which shows the
 * "copied" notice.
 */
@Composable
fun DeviceBlock(context: Context, locale: String, tapState: MutableState<Boolean>, email: String) {
    Text(
        "Версия $email",
        modifier = Modifier.clickable {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("version", locale))
            tapState.value = true
        },
    )
    Text(
        "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
        color = GridRow.secondary,
        style = MaterialTheme.typography.bodySmall,
    )
}
