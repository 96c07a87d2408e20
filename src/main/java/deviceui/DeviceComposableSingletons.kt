package deviceui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Fixed contents of the final cartridge replace confirmation: its title and its text. */
object DeviceComposableSingletons {
    @JvmField val confirmIcon: @Composable () -> Unit = { Text("Заменить картридж?") }

    @JvmField val confirmTitle: @Composable () -> Unit = { Text("Учёт ресурса начнётся заново с указанного объёма.") }
}
