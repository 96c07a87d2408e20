package app.device.ui

/** The device screen's state under the name the dashboard uses: DeviceViewModel's DevicesUiState. */
typealias DeviceUiState = DevicesUiState
