/*
 * Serializable calendar block as decoded, identified by an id.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id property is read from and written to the "_id" key.
 */
@Serializable
@SerialName("com.garvabex.app.data.service.ServiceCalendarBlockDto")
data class ServiceCalendarBlockDto(
    @SerialName("_id")
    val id: String,
    val startAt: String,
    val endAt: String,
    val note: String? = null,
)
