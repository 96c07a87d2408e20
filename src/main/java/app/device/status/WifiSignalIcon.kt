package app.device.status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The device card's Wi-Fi signal icon as compiled-form callers (DeviceStatusLambda2) call it. */
object WifiSignalIcon {
    private val icon: @Composable (Int, Boolean) -> Unit = { signal, isOnline ->
        app.device.signal.WifiSignalIcon(signal, isOnline)
    }

    @Suppress("UNCHECKED_CAST")
    fun Icon(signal: Int, isOnline: Boolean, composer: Composer, changed: Int) =
        (icon as (Int, Boolean, Composer, Int) -> Unit)(signal, isOnline, composer, changed)
}
