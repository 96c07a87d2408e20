package regen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.codec.FilterRemaining
import kotlin.math.roundToInt

/**
 * Asks before a manual regeneration. While the request runs the start button turns into a
 * progress indicator and both buttons are disabled; a failed request shows its message.
 */
@Composable
fun RegenerationDialog(
    filter: FilterRemaining?,
    loading: Boolean,
    error: String?,
    onDismiss: () -> Unit,
    onStart: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Запустить регенерацию?") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("Во время регенерации вода может временно не подаваться. Запустить цикл сейчас?")
                if (filter != null) {
                    Text(
                        "Остаток ресурса: ${maxOf(0, filter.remainingLiters.roundToInt())} л",
                        style = MaterialTheme.typography.bodySmall,
                        color = if (filter.isLow) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
                    )
                }
                if (error != null) {
                    Text(error, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onStart, enabled = !loading) {
                if (loading) CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp) else Text("Запустить")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !loading) { Text("Отмена") }
        },
    )
}
