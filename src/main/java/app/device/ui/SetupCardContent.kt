/*
 * Draws the body of one Wi-Fi setup card inside a Compose column. The integer card type is fixed
 * at construction and picks one of three bodies: connection status with a scan button, the list of
 * saved networks, or the SSID and password form. Every value shown is read from the WifiSetupState
 * snapshot passed in. Every click and text edit is passed to a WifiSetupViewModel method, and the
 * class holds no mutable state of its own. For an edit to appear on screen, the caller must
 * recompose with a new state that reflects the view-model update.
 */
package app.device.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

/**
 * cardType 0 selects the status card and 1 the saved-networks card; any other value, such as 2 or
 * -1, falls through to the credentials form.
 */
class SetupCardContent(
    private val state: WifiSetupState,
    private val viewModel: WifiSetupViewModel,
    private val cardType: Int,
) {
    /**
     * This is a member extension on ColumnScope, so a caller needs both a ColumnScope receiver and
     * this instance in scope, for example with(card) { invoke() } inside a Column's content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        when (cardType) {
            0 -> {
                // ---- status & scan controls ----
                Text(text = "Состояние подключения", style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(8.dp))

                // While isInApModeHint is true, the status row and the found-devices list are
                // replaced entirely by the hint texts. The scan button and the error text below
                // are still evaluated in this mode.
                if (state.isInApModeHint) {
                    // Hint shown while the device is not reachable over Bluetooth
                    Text(
                        text = "Устройство пока не найдено по Bluetooth",
                        color = Color(0xFFFF9800),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Включите Bluetooth на телефоне и поднесите его к клапану. " +
                            "Если клапан онлайн, подождите до 30 с — мы повторно запросим BLE. " +
                            "Если клапан офлайн: удержите кнопку BTN1 ~3 с на устройстве.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                    )
                } else {
                    // weight(1f) gives the status text all the leftover width, which pushes the
                    // icons to the right edge. The found and connected icons are shown
                    // independently, so zero, one or both may appear.
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(state.statusText, Modifier.weight(1f))
                        if (state.isDeviceFound) {
                            Icon(
                                Icons.Filled.CheckCircle,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = Color(0xFF4CAF50),
                            )
                        }
                        if (state.isConnected) {
                            // The spacer is added only before the link icon, so a lone link icon
                            // sits directly after the status text.
                            Spacer(Modifier.width(6.dp))
                            Icon(
                                Icons.Filled.Link,
                                contentDescription = null,
                                modifier = Modifier.size(22.dp),
                                tint = MaterialTheme.colorScheme.primary,
                            )
                        }
                    }
                    // Addresses are shown as raw strings, one line each. An empty list adds
                    // neither the heading nor the spacer.
                    if (state.foundDevices.isNotEmpty()) {
                        Spacer(Modifier.height(6.dp))
                        Text(text = "Найденные устройства:", style = MaterialTheme.typography.bodySmall)
                        for (addr in state.foundDevices) {
                            Text(
                                text = addr,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }
                }

                // The button appears only when no device is found and isBusy is false, so
                // startScan cannot be tapped again during a busy operation. This check also runs
                // while the Bluetooth hint is showing.
                if (!state.isDeviceFound && !state.isBusy) {
                    Spacer(Modifier.height(8.dp))
                    Button(
                        onClick = { viewModel.startScan() },
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text("Найти устройство")
                    }
                }

                // Error display
                state.error?.let { err ->
                    Spacer(Modifier.height(6.dp))
                    // A non-null error is always drawn, even an empty string, which still adds the
                    // 6 dp spacer.
                    Text(
                        text = err,
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            1 -> {
                // ---- list of saved networks ----
                Text("Сохраненные сети", style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(4.dp))

                // A divider goes before every entry except the first, so three networks give two
                // dividers. An empty list shows only the heading.
                state.savedNetworks.forEachIndexed { index, nw ->
                    if (index > 0) {
                        HorizontalDivider(Modifier.padding(vertical = 4.dp))
                    }
                    // clickable is applied before padding, so the tap area includes the 10 dp
                    // vertical padding. Row taps are ignored while isBusy is true.
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .clickable(enabled = !state.isBusy) { viewModel.selectSavedNetwork(nw) }
                            .padding(vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.Filled.Wifi,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.primary,
                        )
                        Spacer(Modifier.width(12.dp))
                        Text(nw.ssid, Modifier.weight(1f))
                        Icon(
                            Icons.Outlined.Lock,
                            contentDescription = null,
                            tint = MaterialTheme.colorScheme.onSurfaceVariant,
                        )
                        // The delete button consumes its own tap, so deleting does not also select
                        // the row. Unlike the row click, it is not disabled by isBusy.
                        IconButton(onClick = { viewModel.deleteSavedNetwork(nw) }) {
                            Icon(Icons.Filled.Delete, contentDescription = null)
                        }
                    }
                }
            }

            else -> {
                // ---- WiFi credentials form ----
                Text("Настройки WiFi", style = MaterialTheme.typography.labelMedium)
                Spacer(Modifier.height(8.dp))

                // The field always displays state.ssid, so typed characters appear only after
                // setSsid leads to a recomposition with the updated state. The field is disabled
                // while busy.
                OutlinedTextField(
                    value = state.ssid,
                    onValueChange = { viewModel.setSsid(it) },
                    label = { Text("SSID") },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isBusy,
                    singleLine = true,
                )

                // This hint is shown unconditionally, whether or not the SSID field is already
                // filled.
                Text(
                    text = "Если имя сети не подставилось: выдайте приложению разрешение на местоположение " +
                        "(для SSID) и Bluetooth.",
                    modifier = Modifier.padding(top = 4.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(8.dp))

                // PasswordVisualTransformation only masks what is displayed; the value passed to
                // setPassword is the unmasked text.
                OutlinedTextField(
                    value = state.password,
                    onValueChange = { viewModel.setPassword(it) },
                    label = { Text("Пароль") },
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !state.isBusy,
                    singleLine = true,
                )
            }
        }
    }
}
