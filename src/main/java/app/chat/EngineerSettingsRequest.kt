package app.chat

import app.data.dto.EngineerSettingsPutRequestDto
import app.data.dto.ServiceEngineerSettingsDto

/**
 * The engineer's settings as a save request that keeps every current value and sets the profile
 * photo to [photoUrl] (PhotoUploadTask). The city tags go back as one comma-separated string, as
 * the settings form shows them.
 */
fun toScheduleModel(settings: ServiceEngineerSettingsDto, photoUrl: String): EngineerSettingsPutRequestDto =
    EngineerSettingsPutRequestDto(
        firstName = settings.firstName,
        lastName = settings.lastName,
        bio = settings.bio,
        workStartTime = settings.workStartTime,
        workEndTime = settings.workEndTime,
        slotMinutes = settings.slotMinutes,
        serviceCityTags = settings.serviceCityTags?.joinToString(", "),
        serviceLatitude = settings.serviceLatitude,
        serviceLongitude = settings.serviceLongitude,
        photoUrl = photoUrl,
        visitBufferMinutes = settings.visitBufferMinutes,
        maxOrdersPerDay = settings.maxOrdersPerDay,
        maxServiceHoursPerDay = settings.maxServiceHoursPerDay,
        serviceRadiusKm = settings.serviceRadiusKm,
    )
