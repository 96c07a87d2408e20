/*
 * Click handler that sets the selection to the device captured at construction, only when that
 * device is not already selected; the clicked argument is not read.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto

// Every mode behaves the same.
class DeviceSelectLambda(
    private val selected: Boolean,
    private val device: DeviceDto,
    private val selection: MutableState<DeviceDto?>,
    private val mode: Int,
) : (DeviceDto) -> Unit {
    override fun invoke(clickedDevice: DeviceDto) {
        if (!selected) {
            selection.value = device
        }
    }
}
