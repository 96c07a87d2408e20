package app.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.about.AboutScreen
import app.storage.SecureSessionStore

/** The contact form is AboutScreen's sheet (prefilled from the signed-in profile); it closes through onDismiss. */
@Composable
fun ContactDialog(onDismiss: () -> Unit) {
    val context = LocalContext.current
    val store = remember { SecureSessionStore(context.applicationContext) }
    AboutScreen(context, store, onDismiss)
}
