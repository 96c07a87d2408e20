package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto
import devices.deviceTypeLabel

/** A device's row with a check box (DeviceContentLambda2): its name and type; the box follows [selected]. */
@Composable
fun DeviceCard(device: DeviceDto, selected: Boolean, onCheckedChange: (Boolean) -> Unit) {
    AppCard(Modifier.fillMaxWidth()) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = selected, onCheckedChange = onCheckedChange)
            Column(Modifier.weight(1f).padding(vertical = 4.dp)) {
                Text(device.name, style = MaterialTheme.typography.titleSmall)
                Text(deviceTypeLabel(device), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}
