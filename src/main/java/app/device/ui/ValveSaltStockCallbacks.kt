package app.device.ui

import app.salt.forecast.SaltForecastCalculator
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** What a salt stock save leaves: the stock's state as JSON (SaltStockStateUiDto). */
class SaltStockRow(val stateJson: String?)

/**
 * The salt dialogs' saves: the remaining stock is computed at once (a level in percent of the
 * tank, or a refill added to the current stock) and saved as the valve's saltStockKg, which the
 * salt card's forecast reads.
 */
class ValveSaltStockCallbacks(private val vm: DeviceViewModel) {
    fun saveSaltStockRemaining(device: DeviceDto, saltStockLevelPercent: Double, tankCapacityL: Double?): SaltStockRow {
        val telemetry = device.settings ?: JsonObject(emptyMap())
        val capacityKg = tankCapacityL?.let { SaltForecastCalculator.resolveNominalSaltCapacityKg(buildJsonObject { put("saltTankVolume", it) }) }
            ?: SaltForecastCalculator.resolveNominalSaltCapacityKg(telemetry)
        return save(device, capacityKg * saltStockLevelPercent / 100.0)
    }

    fun refillSaltStock(device: DeviceDto, addedKg: Double): SaltStockRow {
        val current = device.settings?.get("saltStockKg")?.jsonPrimitive?.content?.replace(',', '.')?.toDoubleOrNull() ?: 0.0
        return save(device, current + addedKg)
    }

    private fun save(device: DeviceDto, remainingKg: Double): SaltStockRow {
        vm.updateDeviceSettings(device.id, buildJsonObject { put("saltStockKg", remainingKg) }, true, null, null)
        return SaltStockRow(Json.encodeToString(SaltStockStateUiDto.serializer(), SaltStockStateUiDto(remainingKg)))
    }
}

/** The number with [digits] decimals, as the salt dialogs show a stock. */
internal fun Double.format(digits: Int): String = "%.${digits}f".format(this)
