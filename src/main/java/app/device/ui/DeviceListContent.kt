package app.device.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val headerItem: @Composable () -> Unit = ::HeaderItemContent

/** The device list's header row in compiled form. */
@Suppress("UNCHECKED_CAST")
object DeviceListContent {
    fun HeaderItem(changed: Int, composer: Composer) =
        (headerItem as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun HeaderItemContent() {
    Text("Устройства", Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
}
