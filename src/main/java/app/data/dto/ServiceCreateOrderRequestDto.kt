/*
 * Request body for creating an order. The engineer, offering slug and start time are required,
 * while the note, service address and coordinates default to null.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable(with = ServiceCreateOrderRequestDtoSerializer::class)
data class ServiceCreateOrderRequestDto(
    val engineerId: String,
    val offeringSlug: String,
    val startAt: String,
    val customerNote: String? = null,
    /** Адрес вызова инженера. */
    val serviceAddress: String? = null,
    /** Широта точки обслуживания. */
    val serviceLat: Double? = null,
    /** Долгота точки обслуживания. */
    val serviceLng: Double? = null,
)
