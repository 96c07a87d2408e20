package app.device.ui

/** The device screens navigate with the app's NavController. */
typealias DeviceNavigator = androidx.navigation.NavController
