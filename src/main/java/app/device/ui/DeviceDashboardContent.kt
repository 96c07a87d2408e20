package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvabex.app.data.device.DeviceDto

/** The dashboard's device screen and device list in compiled form (…, composer, changed flags). */
object DeviceContent {
    private val screen: @Composable (DeviceViewModel, DeviceUiState) -> Unit = ::DeviceScreenBody
    private val list: @Composable (List<*>, Collection<*>) -> Unit = ::DeviceListBody

    /** The devices of [state]; a tap on one refreshes it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun deviceScreen(viewModel: DeviceViewModel, state: DeviceUiState, composer: Composer, changed: Int) =
        (screen as (DeviceViewModel, DeviceUiState, Composer, Int) -> Unit)(viewModel, state, composer, changed)

    /** [devices] as rows; those whose id is in [marked] carry a check mark. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun deviceList(devices: List<*>, marked: Collection<*>, composer: Composer, changed: Int) =
        (list as (List<*>, Collection<*>, Composer, Int) -> Unit)(devices, marked, composer, changed)
}

@Composable
private fun DeviceScreenBody(viewModel: DeviceViewModel, state: DeviceUiState) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        if (state.isLoading) CircularProgressIndicator()
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        state.appNotice?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        LazyColumn {
            items(state.devices, key = { it.id }) { device ->
                DeviceRow(device, busy = device.id in state.busyIds, marked = false, onClick = { viewModel.refreshDevice(device.id) })
            }
        }
    }
}

@Composable
private fun DeviceListBody(devices: List<*>, marked: Collection<*>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        devices.filterIsInstance<DeviceDto>().forEach { device ->
            DeviceRow(device, busy = false, marked = device.id in marked, onClick = null)
        }
    }
}

@Composable
private fun DeviceRow(device: DeviceDto, busy: Boolean, marked: Boolean, onClick: (() -> Unit)?) {
    val rowModifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it }
    Row(modifier = rowModifier.padding(vertical = 8.dp)) {
        Column(modifier = Modifier.weight(1f)) {
            Text(device.name, style = MaterialTheme.typography.bodyLarge)
            Text(if (device.isOnline) "В сети" else "Не в сети", style = MaterialTheme.typography.bodySmall)
        }
        if (busy) CircularProgressIndicator()
        if (marked) Text("✓")
    }
}
