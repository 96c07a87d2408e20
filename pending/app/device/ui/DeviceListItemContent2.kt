/*
 * Renders one row of a lazy device list. It looks up the device at the given index and reads the
 * current selection. It then passes the device, the full list and the selected id to DeviceCard,
 * together with click and select actions built for that row.
 */
package app.device.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.components.DeviceCard
import com.garvabex.app.data.device.DeviceDto
import java.util.ArrayList

internal class DeviceListItemContent2(
    private val devices: ArrayList<DeviceDto>,
    private val holder: DevicesUiState,
    private val selectedState: MutableState<DeviceDto?>,
    private val ownerState: NavigationRoutes,
    private val expanded: MutableState<Boolean>,
    private val callbacks: Boolean,
    private val itemMode: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skipping needs bits 0x02, 0x10 and 0x80 set and bit 0x01 clear. For example, changed 0
        // with both arguments unchanged gives dirty 18; 18 and 0x93 is 18, not 146, so the row
        // recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // itemMode 0 picks action id 3 for both actions; any other mode picks 0.
        val actionId = if (itemMode == 0) 3 else 0
        val device = devices[index]
        val deviceList = holder.devices
        val selected = selectedState.value
        val deviceId = selected?.deviceId
        val onClick = DeviceClickAction(device, ownerState, expanded, actionId)
        val onSelect = DeviceSelectLambda(callbacks, device, selectedState, actionId)
        DeviceCard(device, deviceList, 0.0, deviceId, onClick, onSelect, composer, 72, 4)
    }
}
