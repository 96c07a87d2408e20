/*
 * Serializable engineer profile in which only id and displayTitle are required on decode; every
 * other property, including location, distance and region match, defaults to null when absent.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceEngineerDto(
    val id: String,
    val email: String? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val displayTitle: String,
    val bio: String? = null,
    val photoUrl: String? = null,
    val serviceCityTags: List<String>? = null,
    val serviceLatitude: Double? = null,
    val serviceLongitude: Double? = null,
    val distanceKm: Double? = null,
    val regionMatch: Boolean? = null,
)
