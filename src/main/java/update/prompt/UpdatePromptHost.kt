package update.prompt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.billing.AppUpdateDto
import app.device.ui.ContentLoadCoroutine

/**
 * The app-update prompt: the update check runs once (ContentLoadCoroutine kind 3) and an offered
 * update shows a dialog that only its buttons close. "Обновить" remembers the version and opens
 * the store link; the remind-later icon only remembers the version.
 */
@Composable
fun UpdatePromptHost() {
    val context = LocalContext.current
    val update = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(Unit) {
        ContentLoadCoroutine(context, update, 3).invoke(this)
    }
    val info = update.value as? AppUpdateDto ?: return
    // The actions hide the dialog by setting the state to null.
    @Suppress("UNCHECKED_CAST")
    val visible = update as MutableState<Boolean?>
    AlertDialog(
        onDismissRequest = NoopLambda.instance,
        confirmButton = {
            Button(onClick = UpdateDialogAction(context, info, visible, 0), content = cast<@Composable RowScope.() -> Unit>(UpdateButton.instance))
        },
        dismissButton = {
            IconButton(onClick = UpdateDialogAction(context, info, visible, 1), content = cast<@Composable () -> Unit>(RemindLaterButton.instance))
        },
        text = { Text(info.message) },
    )
}

// The buttons' contents are objects in compiled form; a plain checkcast hands them on.
@Suppress("UNCHECKED_CAST")
private fun <T> cast(content: Any): T = content as T
