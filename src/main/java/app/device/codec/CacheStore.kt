package app.device.codec

import app.billing.AppUpdateDto
import com.garvabex.app.data.device.AddDeviceRequest
import com.garvabex.app.data.device.AddFilterRequest
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceValidateResponse
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.FilterCatalogDto
import com.garvabex.app.data.device.MqttCredentialDto
import com.garvabex.app.data.device.OtaProgressDto
import com.garvabex.app.data.device.RegenCancelPlanRequest
import com.garvabex.app.data.device.RegenCancelPlanResponse
import com.garvabex.app.data.device.RegenScheduleResponse
import com.garvabex.app.data.device.ReplaceCartridgeRequest
import com.garvabex.app.data.device.SaveRegenScheduleRequest
import com.garvabex.app.data.device.TdsGuideDto
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Device endpoints, relative to the API base URL.
 */
interface CacheStore {
    @GET("devices")
    suspend fun getDevices(): List<DeviceDto>

    @GET("devices")
    suspend fun fetchDevices(): List<DeviceDto>

    @POST("devices")
    suspend fun addDevice(@Body request: AddDeviceRequest): DeviceDto

    @POST("devices/filters")
    suspend fun addFilter(@Body request: AddFilterRequest): DeviceDto

    /** Checks a device code before it is added. */
    @POST("devices/{code}/activate")
    suspend fun activateDevice(@Path("code") code: String): DeviceValidateResponse

    /** Asks the server to put the device with this code into Wi-Fi setup mode. */
    @POST("devices/{code}/prepare-setup")
    suspend fun prepareDeviceSetup(@Path("code") code: String): Response<Unit>

    @PATCH("devices/{id}")
    suspend fun updateDeviceDetails(@Path("id") id: String, @Body patch: JsonObject): DeviceDto

    @DELETE("devices/{id}")
    suspend fun deleteDevice(@Path("id") id: String)

    @PUT("devices/{id}/cartridge")
    suspend fun replaceCartridge(@Path("id") id: String, @Body request: ReplaceCartridgeRequest): DeviceDto

    @GET("devices/filter-catalog")
    suspend fun loadFilterCatalog(): FilterCatalogDto

    @GET("devices/wizard-config")
    suspend fun getDeviceWizardConfig(): DeviceWizardConfigDto

    @GET("devices/{id}/mqtt-password")
    suspend fun getFilterPassword(@Path("id") id: String): MqttCredentialDto

    @POST("devices/{id}/mqtt-password")
    suspend fun generatePassword(@Path("id") id: String): MqttCredentialDto

    /** 204 when no update is available. */
    @GET("app-updates/check")
    suspend fun getUpdateInfo(
        @Query("appId") appId: String,
        @Query("version") version: String,
        @Query("platform") platform: String,
        @Query("arch") arch: String,
    ): Response<AppUpdateDto>

    @GET("devices/{id}/regen-schedule")
    suspend fun getRegenSchedule(@Path("id") id: String): RegenScheduleResponse

    @PUT("devices/{id}/regen-schedule")
    suspend fun updateRegenSchedule(@Path("id") id: String, @Body request: SaveRegenScheduleRequest): RegenScheduleResponse

    @GET("devices/{id}/regen-cancel-plan")
    suspend fun getRegenPlan(@Path("id") id: String): RegenCancelPlanResponse

    @GET("devices/{id}/regen-cancel-plan/status")
    suspend fun getRegenPlanStatus(@Path("id") id: String): RegenCancelPlanResponse

    @POST("devices/{id}/regen-cancel-plan")
    suspend fun createRegenCancelPlan(@Path("id") id: String, @Body request: RegenCancelPlanRequest): RegenCancelPlanResponse

    @DELETE("devices/{id}/regen-cancel-plan")
    suspend fun cancelRegenPlan(@Path("id") id: String)

    /** The board's firmware: its current version and the update published for it. */
    @GET("devices/{id}/ota/manifest")
    suspend fun fetchOtaManifest(@Path("id") id: String): com.garvabex.app.data.device.OtaManifestDto

    @POST("devices/{id}/ota/start")
    suspend fun startFirmwareUpdate(@Path("id") id: String)

    @GET("devices/{id}/ota/progress")
    suspend fun fetchOtaProgress(@Path("id") id: String, @Query("fromVersion") fromVersion: String?): OtaProgressDto

    /** The TDS guide: description and ppm bands shown with the TDS readings. */
    @GET("tds/guide")
    suspend fun loadTdsGuide(): TdsGuideDto

    /** Runs one cycle of the valve now; the body names it: {"cycle": "..."}. */
    @POST("devices/{id}/manual-cycle")
    suspend fun startManualCycle(@Path("id") id: String, @Body request: JsonObject)

    /** One device and its history (DeviceCoroutine variant 3). */
    @GET("devices/{id}")
    suspend fun getDetails(@Path("id") id: String): DeviceDto

    @GET("devices/{id}/history")
    suspend fun getHistory(@Path("id") id: String): kotlinx.serialization.json.JsonElement
}
