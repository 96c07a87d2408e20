package deviceui

/**
 * Restart block of ComposeHelpers.DeviceCard under the name ComposeHelpers builds it by: the first
 * commit's DeviceContentLambda (kind 0 runs DeviceCard again with the stored device, maintenance mark and handler).
 */
typealias DeviceCardRestart = app.device.ui.DeviceContentLambda
