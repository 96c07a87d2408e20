package app.device.ui

import com.garvabex.app.data.device.DeviceDto

/** A device screen's callback on [device]; [kind] picks the action. Kind 3: the device is saved, so it is fetched again. */
class DeviceCallback(
    private val kind: Int,
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> viewModel.refreshDevice(device.id)
            else -> throw IllegalArgumentException("No device callback of kind $kind")
        }
    }
}
