/*
 * Holds a device, a value and an action runner so DeviceValueCard can be composed again later; the
 * changed argument given to invoke is not forwarded, and fixed flags are passed instead.
 */
package app.device.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.screens.ActionRunner
import app.widgets.DeviceValueCard
import com.garvabex.app.data.device.DeviceDto

/**
 * Повторная композиция DeviceValueCard с захваченными аргументами.
 */
class DeviceComposable2(
    private val device: DeviceDto,
    private val value: Double,
    private val onAction: ActionRunner,
    changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        DeviceValueCard(device, value, onAction, composer, updateChangedFlags(9))
    }
}
