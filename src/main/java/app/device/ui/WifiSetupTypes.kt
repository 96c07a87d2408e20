package app.device.ui

/** The Wi-Fi setup state names the stored networks WifiNetwork (app.device.wifi). */
typealias WifiNetwork = app.device.wifi.WifiNetwork

/** Devices found by the setup scan are listed by their address text. */
typealias BluetoothDeviceWrapper = String
