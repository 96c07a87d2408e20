/*
 * Binds one fixed target to an integer state as a no-argument action, with the kind picking the
 * helper and its argument. Kinds 0 to 2 select tabs and 3 to 6 set scroll values. Kinds 7 to 10
 * set selected indices 0 to 3, and 11 and 12 write 0 or 1 directly. Kinds 13 and up call
 * ShopScreens.triggerRefresh.
 */
package app.device.sync

import androidx.compose.runtime.MutableIntState
import app.device.ui2.DeviceWizardUi
import app.shop.ui.ShopScreens
import app.support.CharCase

class StateActionLambda(
    private val state: MutableIntState,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> TabScreen.setSelectedTab(state, 0)
            1 -> TabScreen.setSelectedTab(state, 2)
            2 -> TabScreen.setSelectedTab(state, 2)
            3 -> DeviceWizardUi.setScrollValue(state, 4)
            4 -> DeviceWizardUi.setScrollValue(state, 4)
            5 -> DeviceWizardUi.setScrollValue(state, 5)
            6 -> DeviceWizardUi.setScrollValue(state, 7)
            7 -> CharCase.setSelectedIndex(state, 0)
            8 -> CharCase.setSelectedIndex(state, 1)
            9 -> CharCase.setSelectedIndex(state, 2)
            10 -> CharCase.setSelectedIndex(state, 3)
            11 -> state.intValue = 0
            12 -> state.intValue = 1
            13 -> ShopScreens.triggerRefresh(state, 0)
            14 -> ShopScreens.triggerRefresh(state, 1)
            15 -> ShopScreens.triggerRefresh(state, 2)
            16 -> ShopScreens.triggerRefresh(state, 3)
            17 -> ShopScreens.triggerRefresh(state, 3)
            else -> ShopScreens.triggerRefresh(state, 1)
        }
    }
}
