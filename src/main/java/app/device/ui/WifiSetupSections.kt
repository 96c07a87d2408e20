package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.screens.ActionRunner
import app.support.SupportUtils

// Pieces of the Wi-Fi setup screen that SupportUtils.WifiSetupContent / WifiSetupScreen call.
// Written from those call sites; they read WiFiSetupUiState and call WifiSetupViewModel only, and draw the
// screen's fixed texts and icons from its composable singletons (SettingsLambdas).

/** Draws one of the composable singletons that the holders keep (f1.a_2). */
@Composable
internal fun Singleton(entry: f1.a_2) = (entry as ComposableLambda).invoke(currentComposer, 0)

@Composable
fun WifiDeviceSection(state: WiFiSetupUiState, viewModel: WifiSetupViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text("Устройство", style = MaterialTheme.typography.titleSmall)
        Text(state.statusText, style = MaterialTheme.typography.bodyMedium)
        Text(
            when {
                state.isDeviceConnected -> "Подключено"
                state.isDeviceFound -> "Клапан найден"
                else -> "Клапан не найден"
            },
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
        if (!state.isBusy && state.phase != DeviceScanState.WAITING_MQTT) {
            TextButton(onClick = { viewModel.startScan() }) { Text("Искать снова") }
        }
    }
}

@Composable
fun WifiNetworksSection(state: WiFiSetupUiState, viewModel: WifiSetupViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Сохранённые сети", style = MaterialTheme.typography.titleSmall)
        for (network in state.savedNetworks) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onClick = { viewModel.selectSavedNetwork(network) }, modifier = Modifier.weight(1f)) {
                    Text(network.ssid)
                }
                TextButton(onClick = { viewModel.deleteSavedNetwork(network) }) { Text("Удалить") }
            }
        }
    }
}

@Composable
fun WifiCredentialsSection(state: WiFiSetupUiState, viewModel: WifiSetupViewModel) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Сеть Wi-Fi", style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(
            value = state.ssid,
            onValueChange = { viewModel.setSsid(it) },
            label = { Singleton(SettingsLambdas.checkboxLambda) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.password,
            onValueChange = { viewModel.setPassword(it) },
            label = { Singleton(SettingsLambdas.radioLambda) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
fun WifiConnectSection(
    state: WiFiSetupUiState,
    permissionsGranted: MutableState<Boolean>,
    viewModel: WifiSetupViewModel,
    onConnectSuccess: () -> Unit,
) {
    val online = state.phase == DeviceScanState.ONLINE || state.connectPhase == BleSendState.ONLINE
    LaunchedEffect(online) {
        if (online) onConnectSuccess()
    }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (state.phase == DeviceScanState.WAITING_MQTT) {
            Text("Ожидание устройства: ${state.remainingSeconds} из ${state.mqttWaitTotalSeconds} с")
        }
        state.error?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
        Button(
            // The form's checks and the saved networks are ActionRunner kind 22's; it then sends the network over BLE.
            onClick = { ActionRunner(22, viewModel, onConnectSuccess).invoke() },
            enabled = permissionsGranted.value && !state.isBusy,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (state.isBusy) CircularProgressIndicator(modifier = Modifier.padding(end = 8.dp))
            Text("Подключить к Wi-Fi")
        }
    }
}

@Composable
fun WifiSuccessTitle() = Singleton(SettingsLambdas.dialogLambda)

@Composable
fun WifiSuccessText() = Singleton(SettingsLambdas.sheetLambda)

@Composable
fun WifiErrorTitle() = Singleton(SettingsLambdas.chipLambda)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WifiSetupBody(
    viewModel: WifiSetupViewModel,
    onBack: () -> Unit,
    uiState: State<WiFiSetupUiState>,
    deviceName: String,
    showSuccess: MutableState<Boolean>,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Singleton(SettingsLambdas.switchLambda) },
                navigationIcon = { IconButton(onClick = onBack) { Singleton(SettingsLambdas.sliderLambda) } },
            )
        },
    ) { padding ->
        SupportUtils.WifiSetupContent(
            modifier = Modifier.fillMaxSize().padding(padding),
            deviceName = deviceName,
            viewModel = viewModel,
            state = uiState.value,
            onConnectSuccess = { showSuccess.value = true },
            startDiscovery = true,
        )
    }
}
