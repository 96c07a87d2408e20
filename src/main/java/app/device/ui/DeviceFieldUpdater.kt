/*
 * Applies an edit by reading the text held in valueState, passing it to updateDeviceSettings
 * together with the four stored strings, and then clearing the loading flag. caseIndex decides
 * which of the five string slots the edited text takes, and the stored strings keep their order
 * around it. The view model, device and result state are passed through untouched.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto

/**
 * valueState is read as a String and loadingState is written as a Boolean. Both are declared with
 * star projections, so they are cast on each call.
 */
class DeviceFieldUpdater(
    private val token: String,
    private val name: String,
    private val address: String,
    private val code: String,
    private val valueState: MutableState<*>,
    private val repository: DeviceViewModel,
    private val device: DeviceDto,
    private val resultState: MutableState<*>,
    private val loadingState: MutableState<*>,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        // The edited value replaces the field at the position given by caseIndex.
        when (caseIndex) {
            // For example, caseIndex 0 puts the edited text first, ahead of token, name, address
            // and code. Case 2 gives token, name, text, address, code.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (valueState as MutableState<String>).value
                updateDeviceSettings(
                    repository, device, resultState,
                    value,
                    token, name, address, code
                )
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (valueState as MutableState<String>).value
                updateDeviceSettings(
                    repository, device, resultState,
                    token,
                    value,
                    name, address, code
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (valueState as MutableState<String>).value
                updateDeviceSettings(
                    repository, device, resultState,
                    token, name,
                    value,
                    address, code
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val value = (valueState as MutableState<String>).value
                updateDeviceSettings(
                    repository, device, resultState,
                    token, name, address,
                    value,
                    code
                )
            }
            else -> {
                // Any caseIndex outside 0 to 3, including negative values, puts the edited text
                // after all four stored strings.
                @Suppress("UNCHECKED_CAST")
                val value = (valueState as MutableState<String>).value
                updateDeviceSettings(
                    repository, device, resultState,
                    token, name, address, code,
                    value
                )
            }
        }

        @Suppress("UNCHECKED_CAST")
        val state = loadingState as MutableState<Boolean>
        // This runs only after updateDeviceSettings returns, so the flag stays set during that
        // call. If the call throws, the flag is never cleared.
        state.value = false
    }
}
