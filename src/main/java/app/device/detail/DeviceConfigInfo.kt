package app.device.detail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * Under the regeneration-stage editor: the stage names the server config proposes by default, so
 * the user can compare them with the edited list. Nothing is drawn when the config has none.
 */
@Composable
fun DeviceConfigInfo(config: DeviceWizardConfigDto) {
    val names = config.defaultRegenStageNames.filter { it.isNotBlank() }
    if (names.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(
            "Этапы по умолчанию: " + names.joinToString(", "),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
