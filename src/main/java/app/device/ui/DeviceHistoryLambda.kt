/*
 * Navigates the stored controller to a device screen whose route is a fixed prefix followed by the
 * device id. caseId 0, 1 and 2 pick info, regen history and salt stock history, and any other
 * value picks Wi-Fi setup.
 */
package app.device.ui

import androidx.navigation.NavHostController
import com.garvabex.app.data.device.DeviceDto

class DeviceHistoryLambda(
    private val nav: NavHostController,
    private val device: DeviceDto,
    private val caseId: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseId) {
            0 -> c5.y_2.j(nav, "deviceInfo/" + device.getId(), null, 6)
            1 -> c5.y_2.j(nav, "regenHistory/" + device.getId(), null, 6)
            2 -> c5.y_2.j(nav, "saltStockHistory/" + device.getId(), null, 6)
            else -> c5.y_2.j(nav, "wifiSetup/" + device.getId(), null, 6)
        }
    }
}
