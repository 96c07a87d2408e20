package app.dialogs

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import app.chat.DialogButtonContent
import app.storage.SecureSessionStore

/** Closes the delete-account confirmation without deleting anything. */
@Composable
fun DeleteAccountDismissButton(showConfirm: MutableState<Boolean>) {
    TextButton(onClick = { showConfirm.value = false }, content = DialogButtonContent.CancelTextButton)
}

/** Closes the logout confirmation; the session stays. */
@Composable
fun LogoutDismissButton(showDialog: MutableState<Boolean>) {
    TextButton(onClick = { showDialog.value = false }, content = DialogButtonContent.CancelTextButton)
}

/** Signs out on this device: the stored session is cleared and sign-in is opened. */
@Composable
fun LogoutConfirmButton(onRequireAuth: () -> Unit, showDialog: MutableState<Boolean>) {
    val context = LocalContext.current
    TextButton(
        onClick = {
            showDialog.value = false
            SecureSessionStore(context.applicationContext).clearSession()
            onRequireAuth()
        },
        content = DialogButtonContent.ExitTextButton,
    )
}
