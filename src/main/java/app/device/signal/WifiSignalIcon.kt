package app.device.signal

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NetworkWifi1Bar
import androidx.compose.material.icons.filled.NetworkWifi2Bar
import androidx.compose.material.icons.filled.NetworkWifi3Bar
import androidx.compose.material.icons.filled.SignalWifi0Bar
import androidx.compose.material.icons.filled.SignalWifi4Bar
import androidx.compose.material.icons.filled.SignalWifiOff
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Bars (0 to 4) for a device's Wi-Fi signal. A negative value is an RSSI in dBm; zero or more is a
 * percentage.
 */
fun wifiSignalBars(signal: Int): Int = if (signal < 0) {
    when {
        signal >= -55 -> 4
        signal >= -67 -> 3
        signal >= -75 -> 2
        signal >= -85 -> 1
        else -> 0
    }
} else {
    (signal.coerceAtMost(100) + 12) / 25
}

/** The Wi-Fi signal of a device; an offline device shows the crossed-out icon. */
@Composable
fun WifiSignalIcon(signal: Int, isOnline: Boolean) {
    val icon = if (!isOnline) Icons.Filled.SignalWifiOff else when (wifiSignalBars(signal)) {
        4 -> Icons.Filled.SignalWifi4Bar
        3 -> Icons.Filled.NetworkWifi3Bar
        2 -> Icons.Filled.NetworkWifi2Bar
        1 -> Icons.Filled.NetworkWifi1Bar
        else -> Icons.Filled.SignalWifi0Bar
    }
    Icon(
        icon,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = if (isOnline) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant,
    )
}
