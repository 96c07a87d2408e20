/*
 * Validates the salt amount a user typed and sends it as device settings through
 * DeviceViewModel.updateDeviceSettings. Each class is a function object that reads the shared
 * input, error and saving states. A comma is accepted as the decimal mark. Empty, non-numeric,
 * zero or negative input sets an error instead of saving, and a failure message from the view
 * model lands in the same error state. Two classes set the current stock and also seed the nominal
 * stock when settings lack it; the third adds the typed amount to the stored stock.
 */
package app.device.ui

import com.garvabex.app.data.device.DeviceDto
import androidx.compose.runtime.MutableState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import util.settingDouble
import util.settingOrNull
import java.util.Locale

class SaltStockInputSaveLambda(
    private val input: MutableState<String>,
    private val error: MutableState<String?>,
    private val settings: JsonObject?,
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
    private val saving: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Trimming first means whitespace-only input counts as empty and gets the "enter amount"
        // message, not the positive-number one.
        val text = input.value.trim()
        if (text.isEmpty()) {
            error.value = "Введите количество соли в баке"
        } else {
            // "2,5" becomes "2.5" and parses to 2.5. "abc" gives null and "0" gives 0.0, and both
            // are rejected.
            val parsed = text.replace(',', '.').toDoubleOrNull()
            if (parsed == null || parsed <= 0) {
                error.value = "Введите положительное число"
            } else {
                // The text is sent as typed apart from the comma swap, with no rounding, so
                // "2,500" is sent as "2.500". Values go into the JSON as strings, not numbers.
                val normalized = text.replace(',', '.')
                // settings may be null here. In that case settingOrNull is never called and the
                // nominal stock is always included.
                val values = buildJsonObject {
                    put("saltStockKg", normalized)
                    // The nominal stock is only set when the device has none yet.
                    if (settings?.let { settingOrNull("saltNominalStockKg", it) } == null) {
                        put("saltNominalStockKg", normalized)
                    }
                }
                // Clears any earlier error before the request; the failure callback can set it
                // again.
                error.value = null
                // The success callback is empty here, whereas the other two classes reset saving
                // inside it.
                viewModel.updateDeviceSettings(
                    device.id,
                    values,
                    true,
                    {},
                    { message -> error.value = message },
                )
                // saving is set false as soon as updateDeviceSettings returns, and only on the
                // valid-input path. Both error branches leave saving untouched.
                saving.value = false
            }
        }
    }
}

class SaltStockSaveLambda(
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
    private val input: MutableState<String>,
    private val error: MutableState<String?>,
    private val settings: JsonObject,
    private val saving: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val parsed = input.value.replace(',', '.').trim().toDoubleOrNull()
        if (parsed == null || parsed <= 0) {
            error.value = "Введите положительное число"
        } else {
            // Two decimals with a dot as the decimal mark: 3.456 becomes "3.46".
            val formatted = String.format(Locale.ROOT, "%.2f", parsed)
            // Both keys get the same rounded string. The nominal stock is added only when
            // settingOrNull finds no value in settings, which is non-null in this class.
            val values = buildJsonObject {
                put("saltStockKg", formatted)
                if (settingOrNull("saltNominalStockKg", settings) == null) {
                    put("saltNominalStockKg", formatted)
                }
            }
            // saving is reset only in the success callback. On failure only the error message is
            // set, so saving keeps its value.
            viewModel.updateDeviceSettings(
                device.id,
                values,
                true,
                { saving.value = false },
                { message -> error.value = message },
            )
        }
    }
}

class SaltStockSaveLambda1(
    private val settings: JsonObject,
    private val viewModel: DeviceViewModel,
    private val device: DeviceDto,
    private val input: MutableState<String>,
    private val error: MutableState<String?>,
    private val saving: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The typed value is an amount to add, not a new total.
        val added = input.value.replace(',', '.').trim().toDoubleOrNull()
        if (added == null || added <= 0) {
            error.value = "Введите положительное число"
        } else {
            // If settingDouble returns null, the current stock counts as 0.0, so the sum equals
            // the added amount.
            val current = settingDouble("saltStockKg", settings) ?: 0.0
            // A stored 3.5 plus a typed "1,25" gives 4.75, sent as "4.75".
            val next = String.format(Locale.ROOT, "%.2f", current + added)
            // Only saltStockKg is sent, so the nominal stock never changes here. The callbacks
            // match SaltStockSaveLambda.
            viewModel.updateDeviceSettings(
                device.id,
                buildJsonObject {
                    put("saltStockKg", next)
                },
                true,
                { saving.value = false },
                { message -> error.value = message },
            )
        }
    }
}
