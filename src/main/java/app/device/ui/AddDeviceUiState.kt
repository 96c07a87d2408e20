package app.device.ui

import android.bluetooth.BluetoothDevice

/**
 * selectedType has no default and must always be given. Every other field starts empty, false or
 * null.
 */
data class AddDeviceUiState(
    val selectedType: ComponentKind,
    val deviceCode: String = "",
    val isCheckingCode: Boolean = false,
    val serverValidatedCode: Boolean = false,
    val isDeviceVisibleInBle: Boolean = false,
    val bleScanning: Boolean = false,
    val bleDevices: List<BluetoothDevice> = emptyList(),
    val bleAdvertisedNames: Map<String, String> = emptyMap(),
    val rssiByAddress: Map<String, Int> = emptyMap(),
    val connectingAddress: String? = null,
    val alertMessage: String? = null,
    val isDeviceLimit: Boolean = false,
)
