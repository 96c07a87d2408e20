package common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.platform.UriHandler

/** Opens a contact given as a link (mailto:, tel:, https:) through the screen's UriHandler. */
class HandlerCallback(private val handler: UriHandler, private val kind: Int) : (String) -> Unit {
    override fun invoke(contact: String) {
        // A bare e-mail address or phone number gets its scheme.
        val uri = when {
            ':' in contact -> contact
            '@' in contact -> "mailto:$contact"
            else -> "tel:$contact"
        }
        runCatching { handler.openUri(uri) }
    }
}

/** Acts on a contact with the system: kind 4 dials it, 5 copies it, any other kind shares it. */
class ContextCallback(private val context: Context, private val kind: Int) : (String) -> Unit {
    override fun invoke(contact: String) {
        when (kind) {
            4 -> {
                val number = contact.removePrefix("tel:")
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(intent) }
            }
            5 -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("contact", contact))
            }
            else -> {
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, contact)
                runCatching {
                    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }
}
