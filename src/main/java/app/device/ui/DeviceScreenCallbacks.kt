package app.device.ui

/** The device list's navigation: add a device, billing, filter setup and notifications. */
class DeviceScreenCallbacks(
    val onAddDevice: () -> Unit,
    val onBilling: () -> Unit,
    val onFilterSetup: () -> Unit,
    val onNotifications: () -> Unit,
)
