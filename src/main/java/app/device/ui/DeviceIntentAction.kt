/*
 * Runs one of five intent-based actions on a string, chosen by intentMode. It can share the text
 * through a chooser, open it as a URI, copy it to the clipboard or open it in a custom tab. Any
 * other mode opens the dialer with the text as the number.
 */
package app.device.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal class DeviceIntentAction(
    private val context: Context,
    private val text: String,
    private val intentMode: Int
) : () -> Unit {
    override fun invoke() {
        when (intentMode) {
            0 -> {
                val intent = Intent("android.intent.action.SEND").apply {
                    type = "text/plain"
                    // Only the shared text is trimmed; the other modes use the text as given.
                    putExtra(Intent.EXTRA_TEXT, text.trim())
                }
                val chooser = Intent.createChooser(intent, "Поделиться")
                context.startActivity(chooser)
            }

            1 -> {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(text))
                context.startActivity(intent)
            }
            2 -> {
                val clipboard = context.getSystemService("clipboard") as ClipboardManager
                val clip = ClipData.newPlainText("order_number", text)
                clipboard.setPrimaryClip(clip)
            }
            3 -> {
                val launcher: CustomTabsIntent = k6.b_2(1).a()
                val uri = Uri.parse(text)
                launcher.j(context, uri)
            }
            else -> {
                // DIAL fills the number into the dialer without placing the call.
                val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:$text"))
                context.startActivity(intent)
            }
        }
    }
}
