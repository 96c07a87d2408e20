/*
 * Runs one of two actions on a saved Wi-Fi network, chosen by kind. Kind 0 copies the network's
 * stored credentials into the setup form. Any other kind deletes the network from the preferences
 * store. Both match only by SSID, so every saved entry with that SSID is deleted, but only the
 * first one fills the form.
 */
package app.device.ui

import app.device.wifi.WifiNetwork
import kotlinx.serialization.builtins.ListSerializer

class WifiNetworkAction(
    private val viewModel: WifiSetupViewModel,
    private val network: WifiNetwork,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Fill the form with the stored credentials of the chosen network
                val ssid = network.ssid
                val uiState = viewModel.uiStateFlow
                val saved = uiState.value.savedNetworks.firstOrNull { it.ssid == ssid }
                // If no saved network has this SSID, the form stays unchanged and no error is set.
                if (saved != null) {
                    uiState.value = uiState.value.copy(
                        ssid = saved.ssid,
                        password = saved.password,
                        error = null
                    )
                }
            }
            else -> {
                // Remove the network from the stored list and reload it
                val ssid = network.ssid
                val store = viewModel.deviceBridge.wifiStore.value
                // This filters a freshly loaded list rather than the UI copy, so the rewrite
                // starts from what is stored.
                val remaining = store.load().filter { it.ssid != ssid }
                val editor = store.preferences.edit()
                val encoded = store.json.encodeToString(ListSerializer(WifiNetwork.serializer()), remaining)
                editor.putString("savedWiFiNetworks", encoded)
                editor.apply()
                // This runs after editor.apply, so the UI list is reloaded once the filtered list
                // has been written to the preferences.
                viewModel.refreshSavedNetworks()
            }
        }
    }
}
