/*
 * Serializable request body for creating a calendar block between two times.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Start and end are plain strings; nothing here checks their format or order.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.ServiceCalendarBlockCreateRequestDto")
data class ServiceCalendarBlockCreateRequestDto(
    val startAt: String,
    val endAt: String,
    val note: String? = null,
)
