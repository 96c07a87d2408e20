/*
 * Composable callback drawing WifiSignalIcon.Icon with the stored level and enabled flag, always
 * passing updateChangedFlags(1) as changed flags.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.device.status.WifiSignalIcon

class DeviceStatusLambda2(
    private val level: Int,
    changedFlags: Int,
    private val enabled: Boolean,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        WifiSignalIcon.Icon(level, enabled, composer, updateChangedFlags(1))
    }
}
