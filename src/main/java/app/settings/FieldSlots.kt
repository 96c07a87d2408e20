package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Labels and placeholders of the service base's coordinate fields. */
object FieldSlots {
    @JvmField val firstLabel: @Composable () -> Unit = { Text("Широта") }
    @JvmField val firstPlaceholder: @Composable () -> Unit = { Text("55.7558") }
    @JvmField val secondLabel: @Composable () -> Unit = { Text("Долгота") }
    @JvmField val secondPlaceholder: @Composable () -> Unit = { Text("37.6173") }
}
