package app.device.ui

/** The Wi-Fi setup step and status under the names the BLE config flow uses. */
typealias WifiSetupStep = BleSendState
typealias WifiSetupStatus = DeviceScanState

/**
 * copy() under the field names the BLE config flow uses: status is phase, step is connectPhase,
 * progressMessage is statusText, isWorking is isBusy and errorMessage is error.
 */
fun WiFiSetupUiState.copy(
    status: DeviceScanState = phase,
    step: BleSendState = connectPhase,
    progressMessage: String = statusText,
    isWorking: Boolean = isBusy,
    errorMessage: String? = error,
): WiFiSetupUiState = copy(
    phase = status,
    connectPhase = step,
    statusText = progressMessage,
    isBusy = isWorking,
    error = errorMessage,
)
