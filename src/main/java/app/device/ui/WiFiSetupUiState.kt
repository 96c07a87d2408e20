/*
 * Holds one immutable snapshot of Wi-Fi setup: scan and send phases, found devices, credentials,
 * countdowns, and an optional error or AP-mode hint.
 */
package app.device.ui

/**
 * Only error and isInApModeHint have defaults, so every other field must be passed when an
 * instance is built.
 */
data class WiFiSetupUiState(
    val phase: DeviceScanState,
    val connectPhase: BleSendState,
    val statusText: String,

    val foundDevices: List<BluetoothDeviceWrapper>,
    val isDeviceFound: Boolean,
    val isDeviceConnected: Boolean,
    val isBusy: Boolean,
    
    val ssid: String,
    val password: String,
    val savedNetworks: List<WifiNetwork>,
    
    val remainingSeconds: Int,
    val mqttWaitTotalSeconds: Int,
    
    // 错误
    val error: String? = null,
    
    // AP 模式提示
    val isInApModeHint: Boolean = false
)
