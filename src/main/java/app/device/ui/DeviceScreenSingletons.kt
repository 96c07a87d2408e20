package app.device.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The regeneration detail bar's fixed pieces, as composable lambdas. */
object DeviceScreenSingletons {
    @JvmField val regenTitle: @Composable () -> Unit = { Text("Регенерация") }
    @JvmField val refreshIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Обновить") }
}
