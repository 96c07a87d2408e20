/*
 * Builds a JSON settings body from form strings, sends it through the device API's updateConfig
 * and reports the outcome through exactly one of the two callbacks.
 */
package app.device.ui

import app.device.codec.OxidizerLabels
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Сохраняет настройки окислительной системы устройства и сообщает результат.
 */
class SaveDeviceSuspend(
    private val residents: String,
    private val brand: String,
    private val model: String,
    private val columnSize: String,
    private val primaryValues: List<String>,
    private val secondaryValues: List<String>,
    private val columnCount: Int,
    private val repository: DeviceSettingsViewModel,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A decimal comma is accepted: "2,5" gives 2.5, while blank or unparsable text gives 0.5.
        val water = residents.replace(',', '.').toDoubleOrNull() ?: 0.5
        val body = buildJsonObject {
            put("systemProfile", "oxidizer")
            put("brandName", brand)
            put("modelName", model)
            put("columnSize", columnSize)
            // All three numbered pairs are always written; a missing list entry becomes an empty
            // string, and only secondary values get comma-to-dot conversion ("1,2" becomes "1.2").
            repeat(3) { index ->
                put(OxidizerLabels.kgLabel(index + 1), primaryValues.getOrElse(index) { "" })
                put(OxidizerLabels.nameLabel(index + 1), secondaryValues.getOrElse(index) { "" }.replace(',', '.'))
            }
            put("residentsCount", columnCount)
            put("waterVolume", water)
        }
        val result = kotlin.runCatching<DeviceDto> {
            repository.services.deviceApi().updateConfig(repository.deviceId, body, false)
        }
        if (result.isSuccess) {
            onSuccess()
        } else {
            // An exception with a null message falls back to the fixed error text.
            onError(result.exceptionOrNull()?.message ?: "Ошибка сохранения")
        }
    }
}
