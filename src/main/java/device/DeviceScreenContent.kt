package device

/**
 * Contents of the regen, regenHistory, regenDetail, waterFlow, saltStockHistory, resinStatus and
 * wifiSetup routes, kinds 0 to 6.
 */
typealias DeviceScreenContent = app.device.ui.DeviceNavContent
