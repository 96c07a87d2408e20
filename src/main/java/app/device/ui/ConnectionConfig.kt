package app.device.ui

/**
 * What a BLE connection reports once the device is added: its id and whether to stay silent
 * (the callback of DeviceConnectCoroutine.connectDevice).
 */
typealias ConnectionConfig = (String, Boolean) -> Unit
