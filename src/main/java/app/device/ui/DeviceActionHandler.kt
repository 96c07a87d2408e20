package app.device.ui

/** A device card or add-device step hands over this action; every caller only invokes it. */
typealias DeviceActionHandler = () -> Unit
