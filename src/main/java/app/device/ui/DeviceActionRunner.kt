/*
 * Click callback that hands the captured routes, state and device to the device-click handler.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import app.dispatch.ScreenUtils
import com.garvabex.app.data.device.DeviceDto

public class DeviceActionRunner(
    public val device: DeviceDto,
    public val routes: NavigationRoutes,
    public val state: MutableState<Boolean>,
    public val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // All kinds run the identical call, so kind has no effect on behaviour.
        when (this.kind) {
            0 -> ScreenUtils.handleDeviceClick(this.routes, this.state, this.device)
            1 -> ScreenUtils.handleDeviceClick(this.routes, this.state, this.device)
            2 -> ScreenUtils.handleDeviceClick(this.routes, this.state, this.device)
            else -> ScreenUtils.handleDeviceClick(this.routes, this.state, this.device)
        }
    }
}
