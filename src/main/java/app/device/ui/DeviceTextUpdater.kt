/*
 * Copies one field of a device into a text state when invoked: kind 0 takes the name, kind 1 the
 * room, and any other kind the address, with a null address written as an empty string.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DeviceTextUpdater(
    val device: DeviceDto,
    val textState: MutableState<String>,
    val kind: Int
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> textState.value = device.name
            1 -> textState.value = device.room.ifEmpty { "" }
            else -> textState.value = device.address.orEmpty()
        }
    }
}
