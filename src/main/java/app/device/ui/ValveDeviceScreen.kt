package app.device.ui

/** The add-device view model, as the add-by-code coroutine (ValveDeviceCoroutine) names it. */
typealias ValveDeviceScreen = ValveViewModel

/** The add-device state and device kind under the names the add-by-code action (UiAction kind 2) reads. */
typealias ValveUiState = AddDeviceUiState
typealias ValveType = ComponentKind

/** The typed device code. */
val AddDeviceUiState.serialNumber: String get() = deviceCode

/** The server has accepted the typed code. */
val AddDeviceUiState.isValid: Boolean get() = serverValidatedCode

/** A nearby device advertises the typed code. */
val AddDeviceUiState.isConfirmed: Boolean get() = isDeviceVisibleInBle

/** The chosen device kind. */
val AddDeviceUiState.type: ComponentKind get() = selectedType
