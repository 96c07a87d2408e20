package filters

import app.device.codec.FilterRemaining
import app.device.codec.FilterRemainingCalculator
import com.garvabex.app.data.device.DeviceDto

/** The filter card's remaining cartridge resource; [devices] supplies the linked valve. */
fun filterRemaining(filter: DeviceDto, devices: List<DeviceDto>): FilterRemaining =
    FilterRemainingCalculator.buildFilterRemaining(filter, devices)
