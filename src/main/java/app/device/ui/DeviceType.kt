package app.device.ui

/** The add-device screen compares AddDeviceUiState.selectedType against these kinds. */
typealias DeviceType = ComponentKind
