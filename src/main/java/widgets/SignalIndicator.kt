package widgets

import androidx.compose.runtime.Composable
import app.device.signal.WifiSignalIcon

/** The device card's Wi-Fi signal; the same icon as the device list's. */
@Composable
fun SignalIndicator(signal: Int, online: Boolean) = WifiSignalIcon(signal, online)
