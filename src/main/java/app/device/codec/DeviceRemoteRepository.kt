package app.device.codec

import app.billing.toBillingException
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.AddDeviceRequest
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.RegenCancelPlanRequest
import com.garvabex.app.data.device.SaveRegenScheduleRequest
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import retrofit2.HttpException

/**
 * Wraps each CacheStore call for the device screens, turning HTTP failures into exceptions whose
 * messages can be shown directly; where a caught exception is rethrown, its type and message
 * depend on the method.
 */
class DeviceRemoteRepository(
    val api: CacheStore,
) {
    /**
     * Read-only alias that returns the same CacheStore instance as api.
     */
    val store: CacheStore get() = api
    /**
     * An HttpException is replaced by a plain Exception whose message is picked by status code
     * (for example 409 gives the already-activated text), so callers get only the message and not
     * the code; any other exception passes through unchanged.
     */
    suspend fun activateDevice(id: String) =
        try {
            api.activateDevice(id)
        } catch (e: HttpException) {
            val message = when (e.code()) {
                404 -> "Код устройства не найден"
                409 -> "Устройство уже активировано"
                400 -> "Неверный формат кода"
                503 -> "Сервис временно недоступен"
                else -> "Ошибка проверки кода (${e.code()})"
            }
            throw Exception(message)
        }
    /**
     * Refreshes the shared filter catalog from the server; a response with no housings returns
     * early and leaves the current snapshot as it was.
     */
    suspend fun loadFilterCatalog() {
        val dto = api.loadFilterCatalog()
        if (dto.housings.isEmpty()) {
            return
        }

        // Function options are copied field by field; an empty list is handled below by keeping
        // the current catalog's functions.
        val functions = dto.functions.map { FilterFunctionOption(it.id, it.label, it.hint) }
        // A housing with a blank label falls back to its id, so a housing "h1" with label "" is
        // listed as "h1".
        val housings = dto.housings.map { housing ->
            FilterHousing(
                id = housing.id,
                label = housing.label.ifBlank { housing.id },
                cartridges = housing.cartridges.map { cartridge ->
                    FilterCartridge(
                        cartridgeId = cartridge.id,
                        cartridgeName = cartridge.name,
                        defaultCapacityLiters = cartridge.defaultCapacityLiters,
                    )
                },
            )
        }

        // Replaces the snapshot in one assignment, built from the server's housings and from
        // either the server's or the existing functions.
        FilterCatalogs.catalogLazy.value = FilterCatalogSnapshot(
            functions = if (functions.isNotEmpty()) functions else FilterCatalogs.catalog.functions,
            housings = housings,
        )
    }

    /**
     * A 404 means the password is not issued yet and gets its own message; every other HTTP error
     * gets a generic one, both as IllegalStateException.
     */
    suspend fun getFilterPassword(id: String): FilterPasswordDto =
        try {
            api.getFilterPassword(id)
        } catch (e: HttpException) {
            if (e.code() == 404) {
                throw IllegalStateException("Пароль для этой платы ещё не выпущен")
            }
            throw IllegalStateException("Не удалось получить пароль")
        }

    /**
     * A 204 returns null for no update, and any other non-2xx code throws with the code in the
     * message; a successful response with an empty body also yields null from body().
     */
    suspend fun checkForUpdates(appId: String, version: String, platform: String, arch: String): AppUpdateInfoDto? {
        val response = api.getUpdateInfo(appId, version, platform, arch)
        if (response.code() == 204) {
            return null
        }
        if (!response.isSuccessful) {
            throw Exception("Ошибка проверки обновлений (${response.code()})")
        }
        return response.body()
    }

    /**
     * The argument is sent as the request's code field, and HTTP errors are converted with
     * toBillingException.
     */
    suspend fun addDevice(model: String): AddDeviceData {
        return try {
            api.addDevice(AddDeviceRequest(code = model))
        } catch (e: HttpException) {
            throw e.toBillingException("Не удалось добавить устройство")
        }
    }

    suspend fun updateDeviceSettings(
        id: String,
        settings: JsonObject,
        merge: Boolean,
    ): DeviceListItemDto {
        // With merge false the "saltStockKg" key is dropped, so {"a":1,"saltStockKg":5} is sent as
        // {"a":1}; with merge true the settings go through untouched, and the flag itself is never
        // sent.
        val sanitizedSettings = if (merge) settings else JsonObject(
            settings.filterKeys { it != "saltStockKg" }
        )
        // The settings are nested under a "settings" key in the patch body sent to the
        // device-details endpoint.
        return api.updateDeviceDetails(
            id = id,
            patch = JsonObject(mapOf("settings" to sanitizedSettings)),
        )
    }

    suspend fun updateDeviceDetails(
        id: String,
        name: String?,
        room: String?,
        address: String?,
    ): DeviceListItemDto {
        // Null arguments are left out of the patch, so passing only room sends {"room":...}, and
        // passing all nulls sends an empty object.
        return api.updateDeviceDetails(
            id = id,
            patch = buildJsonObject {
                name?.let { put("name", it) }
                room?.let { put("room", it) }
                address?.let { put("address", it) }
            },
        )
    }

    suspend fun deleteDevice(id: String, removeSharesAndSubscription: Boolean) {
        try {
            // Cancelling the regen plan is best effort: its failure is swallowed by runCatching so
            // the delete below still runs.
            if (!removeSharesAndSubscription) {
                runCatching { api.cancelRegenPlan(id) }
            }
            // Only an HttpException from this call or the unwrapped code is converted with
            // toBillingException.
            api.deleteDevice(id)
        } catch (e: HttpException) {
            throw e.toBillingException("Не удалось удалить устройство")
        }
    }

    suspend fun generateMqttPassword(id: String): GenerateFilterPasswordData {
        return try {
            api.generatePassword(id)
        } catch (e: HttpException) {
            throw IllegalStateException("Не удалось выпустить MQTT-пароль для платы")
        }
    }

    /**
     * Any failure, not only HTTP errors, falls back to the locally built default wizard config.
     */
    suspend fun fetchWizardConfig(): DeviceWizardConfigDto {
        return runCatching { api.getDeviceWizardConfig() }
            .getOrElse { ComposeHelpers.defaultWizardConfig() }
    }

    suspend fun getRegenSchedule(id: String): List<RegenScheduleStageDto> =
        api.getRegenSchedule(id).stages

    suspend fun saveRegenSchedule(id: String, stages: ArrayList<RegenScheduleStageDto>): List<RegenScheduleStageDto> =
        api.updateRegenSchedule(
            id = id,
            request = SaveRegenScheduleRequest(stages = stages),
        ).stages

    /**
     * A null message from the server becomes an empty string, as in the status call below.
     */
    suspend fun fetchRegenPlan(id: String): String =
        api.getRegenPlan(id).message.orEmpty()

    suspend fun fetchRegenPlanStatus(id: String): String =
        api.getRegenPlanStatus(id).message.orEmpty()

    /**
     * The request carries only each stage's ms value, in the order of the stages list.
     */
    suspend fun createRegenCancelPlan(
        id: String,
        stages: ArrayList<RegenScheduleStageDto>,
        activeStageIndex: Int,
        activeVolumeGallons: Double,
        softenerScale: Int,
    ): String =
        api.createRegenCancelPlan(
            id = id,
            request = RegenCancelPlanRequest(
                stagesMs = stages.map { it.ms },
            ),
        ).message.orEmpty()

    /** The regen-stage wizard's save: its fields merge into the device settings; false on failure. */
    suspend fun saveWizard(id: String, request: app.device.ui.DeviceWizardUiRequest): Boolean =
        runCatching {
            // The wizard request is serialized to a JsonObject and sent with merge true, so
            // "saltStockKg" is not stripped; any exception becomes false.
            updateDeviceSettings(id, Json.encodeToJsonElement(app.device.ui.DeviceWizardUiRequest.serializer(), request).jsonObject, merge = true)
        }.isSuccess

    /** Marks the saved wizard for the device to apply (settings key "wizardDispatch"); false on failure. */
    suspend fun dispatchWizard(id: String, apply: Boolean): Boolean =
        runCatching { updateDeviceSettings(id, buildJsonObject { put("wizardDispatch", apply) }, merge = true) }.isSuccess

    // The device settings screens call these under other names.
    suspend fun updateConfig(id: String, settings: JsonObject, merge: Boolean) = updateDeviceSettings(id, settings, merge)

    suspend fun updateDevice(id: String, name: String?, room: String?, address: String?) =
        updateDeviceDetails(id, name, room, address)

    /**
     * Delegates to generateMqttPassword, so it returns newly generated credentials.
     */
    suspend fun getMqttCredentials(id: String) = generateMqttPassword(id)
}
