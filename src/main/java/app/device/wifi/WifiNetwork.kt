package app.device.wifi

/** The saved Wi-Fi network of the device setup, the one the setup settings store keeps. */
typealias WifiNetwork = com.garvabex.app.data.wifi.WiFiNetwork
