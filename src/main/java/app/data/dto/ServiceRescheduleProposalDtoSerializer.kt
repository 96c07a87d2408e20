/*
 * Serializer for a reschedule proposal whose three elements (status, slot list and creation time)
 * are all nullable and optional. deserialize accepts them in any order, leaves absent ones null
 * and rejects undeclared indices. serialize writes each element in index order only when it is
 * non-null or when the format requests defaults. No seen mask is kept because no element is
 * required.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@Serializable(with = ServiceRescheduleProposalDtoSerializer::class)
data class ServiceRescheduleProposalDto(
    val status: String? = null,
    val slots: List<String>? = null,
    val createdAt: String? = null,
)

@OptIn(ExperimentalSerializationApi::class)
object ServiceRescheduleProposalDtoSerializer : KSerializer<ServiceRescheduleProposalDto> {
    /**
     * Indices 0 to 2 fixed here must match the when branches and the encode calls below.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceRescheduleProposalDto") {
        element("status", serialDescriptor<String?>(), isOptional = true)
        element("slots", serialDescriptor<List<String>?>(), isOptional = true)
        element("createdAt", serialDescriptor<String?>(), isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceRescheduleProposalDto {
        val dec = decoder.beginStructure(descriptor)
        var status: String? = null
        var slots: List<String>? = null
        var createdAt: String? = null
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> status = dec.decodeNullableSerializableElement(descriptor, 0, serializer<String?>(), status)
                // The nullable list serializer is looked up on every call rather than cached; a
                // null list decodes to null, and each slot is a plain string.
                1 -> slots = dec.decodeNullableSerializableElement(descriptor, 1, serializer<List<String>?>(), slots)
                2 -> createdAt = dec.decodeNullableSerializableElement(descriptor, 2, serializer<String?>(), createdAt)
                // DECODE_DONE stops the loop; any other unknown index throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        // Example: an input holding only a slots list of two strings yields status = null, that
        // two-element list and createdAt = null.
        return ServiceRescheduleProposalDto(status = status, slots = slots, createdAt = createdAt)
    }

    /**
     * An all-null value encoded with defaults not requested produces an empty structure.
     */
    override fun serialize(encoder: Encoder, value: ServiceRescheduleProposalDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, serializer<String?>(), value.status)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.slots != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, serializer<List<String>?>(), value.slots)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.createdAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, serializer<String?>(), value.createdAt)
        }
        enc.endStructure(descriptor)
    }
}
