package app.device

import com.garvabex.app.data.device.DeviceDto
import devices.isSoftener

/** Only a softener holds resin, so every other device hides the resin state row. */
fun DeviceDto.hidesResinState(): Boolean = !isSoftener(this)
