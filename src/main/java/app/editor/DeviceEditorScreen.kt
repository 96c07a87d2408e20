package app.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val editor: @Composable (String, String, String?, String?, () -> Unit, () -> Unit) -> Unit = ::DeviceEditor

/** The device's "wifiSetup/{deviceId}" content in compiled form: its name, id, model and status. */
@Suppress("UNCHECKED_CAST")
object DeviceEditorScreen {
    fun deviceEditor(
        name: String, id: String, model: String?, status: String?,
        onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int,
    ) = (editor as (String, String, String?, String?, () -> Unit, () -> Unit, Composer, Int) -> Unit)(
        name, id, model, status, onBack, onDone, composer, changed)
}

@Composable
private fun DeviceEditor(name: String, id: String, model: String?, status: String?, onBack: () -> Unit, onDone: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(name, style = MaterialTheme.typography.titleLarge)
        Text(id, style = MaterialTheme.typography.bodyMedium)
        model?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        status?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = onBack) { Text("Назад") }
            Button(onClick = onDone) { Text("Готово") }
        }
    }
}
