/*
 * Holds one hour's volume reading and an optional record id, encoded by HourlyDataDtoSerializer,
 * with toString using the "_id" wire name.
 */
package waterflow

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = HourlyDataDtoSerializer::class)
data class HourlyDataDto(
    val hour: Int,
    val volume: Double,
    @SerialName("_id") val recordId: String? = null,
) {
    override fun toString(): String =
        "HourlyDataDto(hour=$hour, volume=$volume, _id=$recordId)"
}
