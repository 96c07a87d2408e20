package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import guide.defaultTdsGuide

private val parameterInfo: @Composable (String, DeviceViewModel) -> Unit = ::ParameterInfoContent

/**
 * The device's TDS reading (DashboardLambda kind 16) explained by the TDS guide's band
 * (label as title, summary as description, steps as note).
 */
object ParameterInfoScreen {
    @Suppress("UNCHECKED_CAST")
    fun content(deviceId: String, vm: DeviceViewModel, composer: Composer, changed: Int) =
        (parameterInfo as (String, DeviceViewModel, Composer, Int) -> Unit)(deviceId, vm, composer, changed)

    /** The title's colour for a value (the TDS scale), as the packed colour compiled code passes. */
    fun valueColor(value: Double?): Long = tdsColor(value).value.toLong()

    val descriptionColor: Long get() = labelColor.value.toLong()
}

@Composable
private fun ParameterInfoContent(deviceId: String, vm: DeviceViewModel) {
    val context = LocalContext.current
    var guide by remember { mutableStateOf(defaultTdsGuide()) }
    LaunchedEffect(Unit) {
        guide = loadTdsGuide(context)
    }
    val device = vm.uiState.devices.firstOrNull { it.id == deviceId }
    val state = ParameterInfoState(device?.tdsLevel?.let { ParameterStats(it, null) })
    val value = state.stats?.lastValue ?: state.stats?.average
    val band = guide.findBand(value)
    val info = ParameterInfo(band?.label ?: "TDS", band?.summary ?: "", band?.steps ?: "")
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        device?.let { Text(it.name, style = MaterialTheme.typography.titleLarge) }
        Text(formatPpm(value), color = tdsColor(value), style = MaterialTheme.typography.headlineMedium)
        Text(info.title, color = Color(ParameterInfoScreen.valueColor(value).toULong()), style = MaterialTheme.typography.titleMedium)
        Text(info.description, color = Color(ParameterInfoScreen.descriptionColor.toULong()), style = MaterialTheme.typography.bodyMedium)
        if (!info.note.isBlank()) {
            Text(info.note, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
