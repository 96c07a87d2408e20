package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.ui2.WizardConfigDetails
import app.resin.ResinEstimate
import app.support.SupportUtils
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceWizardConfigDto

// Steps 4 and 6 of the valve wizard under the names WizardStepContent calls them by.

/**
 * Step 4, the regeneration stages (DeviceWizardStepContent): add, rename, edit and remove stages,
 * the line pressure (its dialog hands the typed text to [onLinePressureChange]) and the suggested
 * minutes of the last stage. In multi-layer mode the three stages are fixed.
 */
@Composable
internal fun ThermostatSettings(
    title: String,
    thermostatSettings: RegenScheduleUiState,
    onAddStage: () -> Unit,
    onRemoveStage: (String) -> Unit,
    onUpdateName: (String, String) -> Unit,
    onLinePressureChange: (String) -> Unit,
    onApplySuggestedMinutes: () -> Unit,
    onLinePressureHelp: () -> Unit,
    config: DeviceWizardConfigDto?,
    isMultiLayer: Boolean,
    onNext: () -> Unit,
) {
    val pressureInput = remember { mutableStateOf("") }
    val pressureDialog = remember { mutableStateOf(false) }
    Column {
        DeviceWizardStepContent(
            thermostatSettings, isMultiLayer, onAddStage, onNext, config ?: ComposeHelpers.defaultWizardConfig(), title,
            lastStageEstimate(thermostatSettings), onApplySuggestedMinutes, pressureInput, pressureDialog,
            onLinePressureChange,
            { stage, name -> onUpdateName(stage.id, name) },
            { onLinePressureHelp() },
            { stage -> onRemoveStage(stage.id) },
        )(this)
    }
}

/**
 * The brine-refill (last stage) estimate for the state's line pressure, by the rule of
 * RegenStagesViewModel.lastStageEstimate; null without a pressure or a salt hint.
 */
internal fun lastStageEstimate(state: RegenScheduleUiState): ResinEstimate? {
    val pressureBar = state.linePressureBar.replace(',', '.').trim().toDoubleOrNull() ?: return null
    if (pressureBar <= 0.0 || state.brineHintSaltKg <= 0.0) return null
    val liters = state.brineHintSaltKg * 3.0
    val flow = 1.0 * Math.sqrt(pressureBar / 3.5)
    return ResinEstimate(minutes = liters / flow, liters = liters, flowLitersPerMinute = flow)
}

/**
 * Step 6, the Wi-Fi connection of the device named [title]: the Wi-Fi setup content in its
 * compact form while the setup state is known, then Next.
 */
@Composable
internal fun DeviceHeader(
    header: String,
    title: String,
    status: WiFiSetupUiState?,
    wifiState: WifiSetupViewModel,
    config: DeviceWizardConfigDto?,
    onNext: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(header, style = MaterialTheme.typography.titleMedium)
        if (status != null) {
            SupportUtils.WifiSetupContent(
                modifier = Modifier.fillMaxWidth(),
                deviceName = title,
                viewModel = wifiState,
                state = status,
                onConnectSuccess = {},
                startDiscovery = true,
                compact = true,
            )
        }
        Button(onClick = onNext, modifier = Modifier.fillMaxWidth()) { Text("Далее") }
        WizardConfigDetails(6, config)
    }
}
