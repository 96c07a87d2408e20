package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.screens.AppScreens
import com.garvabex.app.data.device.DeviceDto

private val deviceOverview: @Composable (DeviceDto, List<*>, Double, () -> Unit) -> Unit = ::DeviceOverviewContent

/** DeviceOverview in compiled form: the device, its rows, its volume and the open action. */
@Suppress("UNCHECKED_CAST")
fun AppScreens.DeviceOverview(device: DeviceDto, items: List<*>, value: Double, onClick: () -> Unit, composer: Composer, changed: Int) =
    (deviceOverview as (DeviceDto, List<*>, Double, () -> Unit, Composer, Int) -> Unit)(device, items, value, onClick, composer, changed)

@Composable
private fun DeviceOverviewContent(device: DeviceDto, items: List<*>, value: Double, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(device.name, style = MaterialTheme.typography.titleMedium)
        Text(String.format("%.1f л", value), style = MaterialTheme.typography.bodyLarge)
        items.forEach { Text(it.toString(), style = MaterialTheme.typography.bodyMedium) }
        TextButton(onClick = onClick) { Text("Подробнее") }
    }
}
