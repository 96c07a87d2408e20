/*
 * Holds one device report: install id, device and OS strings, app version, and nested permission
 * and radio DTOs. ClientDeviceReportDtoSerializer writes and reads it, not a generated serializer.
 */
package app.data.dto

import kotlinx.serialization.Serializable

/** Телеметрия устройства клиента. `platform` и `appVersion` — константы во вторичном конструкторе. */
@Serializable(with = ClientDeviceReportDtoSerializer::class)
data class ClientDeviceReportDto(
    val installId: String,
    val platform: String,
    val manufacturer: String,
    val model: String,
    val modelCode: String,
    val osVersion: String,
    val appVersion: String,
    val permissions: ClientDevicePermissionsDto,
    val radios: ClientDeviceRadiosDto,
) {
    /**
     * Callers that pass only device facts get platform and appVersion filled with fixed literals,
     * so every report built this way carries the same pair.
     */
    constructor(
        installId: String,
        manufacturer: String,
        model: String,
        modelCode: String,
        osVersion: String,
        permissions: ClientDevicePermissionsDto,
        radios: ClientDeviceRadiosDto,
    ) : this(
        installId = installId,
        platform = "android",
        manufacturer = manufacturer,
        model = model,
        modelCode = modelCode,
        osVersion = osVersion,
        appVersion = "1.0.19",
        permissions = permissions,
        radios = radios,
    )
}
