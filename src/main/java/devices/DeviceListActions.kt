package devices

import com.garvabex.app.data.device.DeviceDto

/** What the device list's rows, refresh item and footer button do (ActionHandler kind 8). */
interface DeviceListActions {
    fun onDeviceClick(device: DeviceDto)
    fun onRefresh()
    fun onAddDevice()
}
