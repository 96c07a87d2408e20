package app.device.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The pay button's label on the paused-devices card (DeviceCardContent2); the button opens the tariffs. */
object PausedDevicesSingletons {
    @JvmField val buttonContent: @Composable RowScope.() -> Unit = { Text("Оплатить тариф") }
}
