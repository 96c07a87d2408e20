/*
 * Describes a store as decoded from serialized data. Only id and name lack defaults, so input
 * missing either fails; every other field falls back to an empty string, zero, false, an empty
 * list, a default object or null. The id is read from the "_id" key, and categories are handled by
 * StringIdListSerializer.
 */
package app.marketplace

import kotlinx.serialization.Serializable

@Serializable
data class StoreDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val name: String,
    val description: String = "",
    val address: String = "",
    val phone: String = "",
    val email: String = "",
    val website: String? = null,
    val rating: Double = 0.0,
    val reviewCount: Int = 0,
    val isVerified: Boolean = false,
    val workingHours: WorkingHoursDto = WorkingHoursDto(),
    val location: LocationDto = LocationDto(),
    @Serializable(with = StringIdListSerializer::class) val categories: List<String> = emptyList(),
    val deliveryOptions: List<DeliveryOptionDto> = emptyList(),
    val paymentMethods: List<PaymentMethodDto> = emptyList(),
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val distanceKm: Double? = null,
)
