package app.device.ui

/** The Wi-Fi setup state names the stored networks WifiNetwork. */
typealias WifiNetwork = com.garvabex.app.data.wifi.WiFiNetwork

/** Devices found by the setup scan are listed by their address text. */
typealias BluetoothDeviceWrapper = String
