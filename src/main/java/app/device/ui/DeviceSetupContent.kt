/*
 * Renders the add-device screen as a Compose column driven by a snapshot of the shared
 * AddDeviceUiState held in uiState. The user first picks a device type through the view model. The
 * filter type shows only a button that runs scanAction; the other types show a Bluetooth section
 * and an add-by-code section. User actions go to ValveViewModel, which also receives
 * pairingHandler and connector when a connection or a code-based add starts, and this screen
 * re-reads the state on recomposition. Permission and location flags come from separate
 * MutableState holders that the caller keeps current.
 */
package app.device.ui

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import components.BleDeviceRow
import components.DeviceTypeOption

/**
 * Holds every dependency as constructor state so the composable body takes only the scaffold
 * padding. The MutableState fields are read during composition, so when their owners change them,
 * the parts that read them recompose.
 */
class DeviceSetupContent(
    private val scanAction: NavigationLambda,
    private val uiState: MutableState<AddDeviceUiState>,
    private val viewModel: ValveViewModel,
    private val bluetoothPermissionGranted: MutableState<Boolean>,
    private val locationServicesEnabled: MutableState<Boolean>,
    private val context: Context,
    private val permissionLauncher: ActivityResultLauncher<Array<String>>,
    private val permissions: Array<String>,
    private val pairingHandler: (String, Boolean) -> Unit,
    private val connector: DeviceActionHandler2,
    private val pairingCodeState: MutableState<String>
) {
    /**
     * Because this is an operator invoke, an instance is called like a composable function, for
     * example content(padding) inside a Scaffold slot.
     */
    @Composable
    operator fun invoke(padding: PaddingValues) {
        // Reads the state once per composition, and every branch below uses this snapshot. The
        // only exception is the device name lookup, which reads viewModel.uiState directly.
        val state = uiState.value

        // Scaffold padding is applied before the scroll so the scrolling area sits inside the
        // bars. The horizontal padding comes after it, so content is inset within the scrolled
        // area.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Выберите тип устройства", style = MaterialTheme.typography.titleSmall)
            // Shows three equal-weight options, and the selected one is whichever type equals
            // state.selectedType. Tapping an option asks the view model to apply that selection
            // rather than writing the state here.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                DeviceTypeOption(
                    Modifier.weight(1f),
                    "Умягчитель",
                    state.selectedType == DeviceType.Valve,
                    { viewModel.applySelection(DeviceType.Valve) },
                    ComposableLambdas.valveIcon
                )
                DeviceTypeOption(
                    Modifier.weight(1f),
                    "Оксидайзер",
                    state.selectedType == DeviceType.Oxidizer,
                    { viewModel.applySelection(DeviceType.Oxidizer) },
                    ComposableLambdas.oxidizerIcon
                )
                DeviceTypeOption(
                    Modifier.weight(1f),
                    "Фильтр",
                    state.selectedType == DeviceType.Filter,
                    { viewModel.applySelection(DeviceType.Filter) },
                    ComposableLambdas.filterIcon
                )
            }
            // Filter devices skip Bluetooth and code entry entirely, as the explanatory text says;
            // only the button to continue is shown.
            if (state.selectedType == DeviceType.Filter) {
                Text(
                    "Проточный фильтр добавляется без подключения к датчикам. На следующих шагах выберите тип, картридж и клапан для учёта расхода.",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // scanAction is passed straight in as the click handler, so the caller decides
                // what navigation it performs.
                Button(
                    onClick = scanAction,
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(12.dp),
                    content = ComposableLambdas.addFilterContent
                )
            } else {
                Text("Добавить через Bluetooth", style = MaterialTheme.typography.titleSmall)
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Until bluetoothPermissionGranted is true, neither the scan button nor the
                    // device list is composed.
                    if (!bluetoothPermissionGranted.value) {
                        Text(
                            "Для поиска устройств FlowX по Bluetooth нужны разрешения Bluetooth (на части устройств — геолокация).",
                            style = MaterialTheme.typography.bodySmall
                        )
                        // When locationServicesEnabled is true, the button opens this app's system
                        // details page, built from a package URI of context.packageName. Otherwise
                        // it launches the runtime permission request for the permissions array,
                        // and the launcher's owner handles the result.
                        if (locationServicesEnabled.value) {
                            OutlinedButton(
                                onClick = {
                                    context.startActivity(
                                        Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                            Uri.fromParts("package", context.packageName, null)
                                        )
                                    )
                                },
                                content = ComposableLambdas.openSettingsContent
                            )
                        } else {
                            Button(
                                onClick = { permissionLauncher.launch(permissions) },
                                content = ComposableLambdas.requestPermissionContent
                            )
                        }
                    } else {
                        // Disabled while a scan runs or while any device is connecting
                        // (connectingAddress is non-null), so a second scan or connection cannot
                        // start mid-attempt.
                        Button(
                            onClick = { viewModel.disconnect() },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !state.bleScanning && state.connectingAddress == null,
                            shape = RoundedCornerShape(12.dp)
                        ) {
                            // Receives the whole uiState holder rather than the snapshot, so it
                            // reads the current value itself.
                            ScanButtonContent(uiState)
                        }
                        // Adds one row per discovered device, in list order; an empty list renders
                        // nothing below the button.
                        state.bleDevices.forEach { device: BluetoothDevice ->
                            // Prefer the name from the advertisement, then the system alias or name
                            val name = viewModel.uiState.value.bleAdvertisedNames[device.address]
                                ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) device.alias else device.name)
                                ?: "Неизвестное устройство"
                            // The second argument is true for every row while any connection is in
                            // progress, and the third is true only for the row whose address
                            // matches connectingAddress. Tapping a row starts a connection through
                            // the view model with the pairing handler and connector.
                            BleDeviceRow(
                                name,
                                state.connectingAddress != null,
                                state.connectingAddress == device.address,
                                { viewModel.connectToDevice(device, pairingHandler, connector) }
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text("Добавить по коду", style = MaterialTheme.typography.titleSmall)
                    // The lambda is remembered so the same instance survives recomposition; all it
                    // does is set pairingCodeState to an empty string.
                    TextButton(
                        onClick = remember { { pairingCodeState.value = "" } },
                        content = ComposableLambdas.scanCodeContent
                    )
                }
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The field shows state.deviceCode and forwards each edit to
                    // onDeviceCodeChanged, so what appears depends on what the view model stores.
                    // The number keyboard is only a hint and does not filter input.
                    OutlinedTextField(
                        value = state.deviceCode,
                        onValueChange = viewModel::onDeviceCodeChanged,
                        modifier = Modifier.fillMaxWidth(),
                        label = ComposableLambdas.deviceCodeLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        singleLine = true
                    )
                    // There are three outcomes: a spinner while the code is being checked, a found
                    // or not-found status once the server has validated a non-empty code, and
                    // nothing otherwise.
                    if (state.isCheckingCode) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            CircularProgressIndicator(modifier = Modifier.size(20.dp))
                            Text("Проверка устройства…", style = MaterialTheme.typography.bodyMedium)
                        }
                    } else if (state.serverValidatedCode && state.deviceCode.isNotEmpty() && !state.isCheckingCode) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The icon, tint and text all switch on isDeviceVisibleInBle. A
                                // device seen over Bluetooth gets a check in the primary colour;
                                // otherwise the error icon and colour are shown.
                                Icon(
                                    if (state.isDeviceVisibleInBle) Icons.Filled.CheckCircle else Icons.Filled.Error,
                                    contentDescription = null,
                                    tint = if (state.isDeviceVisibleInBle) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                                )
                                Text(
                                    if (state.isDeviceVisibleInBle) "Устройство найдено" else "Устройство не найдено",
                                    color = if (state.isDeviceVisibleInBle) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.error
                                )
                            }
                        }
                    }
                    // Enabled only when all three conditions hold: the code is exactly 12
                    // characters, server validation passed, and the device is visible over
                    // Bluetooth. For example, an 11-character code keeps the button disabled even
                    // when both flags are true.
                    Button(
                        onClick = { viewModel.addDeviceByCode(pairingHandler, connector) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.deviceCode.length == 12 && state.serverValidatedCode && state.isDeviceVisibleInBle,
                        shape = RoundedCornerShape(12.dp),
                        content = ComposableLambdas.addByCodeContent
                    )
                }
            }
            // Trailing space so the last button does not sit flush with the bottom edge when
            // scrolled to the end.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}
