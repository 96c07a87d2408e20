package app.service

import app.data.dto.ServiceEngineerClientOrderDto
import kotlinx.serialization.Serializable

/**
 * A customer of the service engineer. The list answers rows (counts, last visit), the detail answer
 * the orders; the keys that an answer lacks decode to null or an empty list.
 */
@Serializable
data class CustomerDto(
    val id: String,
    val displayName: String? = null,
    val ordersCount: Int? = null,
    val completedCount: Int? = null,
    val lastVisit: String? = null,
    val lastAddress: String? = null,
    val orders: List<ServiceEngineerClientOrderDto> = emptyList(),
)
