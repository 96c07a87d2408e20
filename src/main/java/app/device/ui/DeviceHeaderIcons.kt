package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BarChart
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/** The device header's left button: the device information. */
@Composable
fun HeaderInfoIcon() {
    Icon(Icons.Outlined.Info, contentDescription = null)
}

/** The device header's right button: the usage statistics. */
@Composable
fun HeaderStatsIcon() {
    Icon(Icons.Outlined.BarChart, contentDescription = null)
}
