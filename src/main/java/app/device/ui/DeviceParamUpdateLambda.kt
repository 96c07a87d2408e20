/*
 * Handles a picker's result for one device parameter chosen by mode. Every branch first hides the
 * picker. Then, if the value is present and parses, it passes a JSON object holding that parameter
 * to saveDeviceParams together with the view model, device and params state. Modes 0 to 3 send the
 * string as is, mode 5 needs a decimal, and mode 4 and any mode outside 0 to 5 need an integer.
 */
package app.device.ui

import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Closes the picker and saves the picked value as the device parameter of the given mode.
class DeviceParamUpdateLambda(
    kind: Int,
    calculator: DeviceDetailViewModel,
    private val device: DeviceDto,
    selectionState: MutableState<Boolean>,
    valueState: MutableState<Boolean>,
) : (String?) -> Unit {
    /**
     * Mode picks which parameter key the value is saved under.
     */
    private val mode = kind
    private val viewModel = calculator
    private val pickerVisible = selectionState
    private val paramsState = valueState
    override fun invoke(value: String?) {
        when (mode) {
            0 -> {
                // Hiding comes before the null check, so a null value still closes the picker
                // without saving.
                pickerVisible.value = false
                if (value != null) {
                    saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                        // modelName goes in the same object as brandName, so a brand change also
                        // overwrites the model.
                        put("brandName", value)
                        put("modelName", "")
                    })
                }
            }
            1 -> {
                pickerVisible.value = false
                if (value != null) {
                    saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                        put("modelName", value)
                    })
                }
            }
            2 -> {
                pickerVisible.value = false
                if (value != null) {
                    saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                        put("columnSize", value)
                    })
                }
            }
            3 -> {
                pickerVisible.value = false
                if (value != null) {
                    saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                        put("resinType", value)
                    })
                }
            }
            4 -> {
                pickerVisible.value = false
                if (value != null) {
                    // "12" gives 12, while "12.5" or "abc" gives null, so nothing is saved though
                    // the picker is already closed.
                    val count = value.toIntOrNull()
                    if (count != null) {
                        saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                            put("residentsCount", count)
                        })
                    }
                }
            }
            5 -> {
                pickerVisible.value = false
                // Accepts a comma as the decimal separator.
                val volume = value?.trim()?.replace(',', '.')?.toDoubleOrNull()
                if (volume != null) {
                    saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                        put("waterVolume", volume)
                    })
                }
            }
            else -> {
                pickerVisible.value = false
                if (value != null) {
                    // Integer only: "20.0" is rejected here, unlike the decimal parsing of mode 5.
                    val volume = value.toIntOrNull()
                    if (volume != null) {
                        saveDeviceParams(viewModel, device, paramsState, buildJsonObject {
                            put("saltTankVolume", volume)
                        })
                    }
                }
            }
        }
    }
}
