/*
 * Hand-written serializer for ServiceReviewDto with three nullable, optional fields: rating, text
 * and moderationStatus. Serialize drops any null field unless the format requests defaults.
 * Deserialize accepts any subset of the keys in any order and leaves missing ones null.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ServiceReviewDtoSerializer : KSerializer<ServiceReviewDto> {
    /**
     * Element order fixes the indices 0, 1 and 2 used in both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceReviewDto") {
        element("rating", Int.serializer().nullable.descriptor, isOptional = true)
        element("text", String.serializer().nullable.descriptor, isOptional = true)
        element("moderationStatus", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ServiceReviewDto) {
        encoder.encodeStructure(descriptor) {
            // A rating of 0 is non-null and is therefore written; only null is treated as the
            // default.
            if (shouldEncodeElementDefault(descriptor, 0) || value.rating != null) encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.rating)
            if (shouldEncodeElementDefault(descriptor, 1) || value.text != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
            if (shouldEncodeElementDefault(descriptor, 2) || value.moderationStatus != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.moderationStatus)
        }
    }

    /**
     * No field is required, so an empty object decodes to a review with all three values null.
     */
    override fun deserialize(decoder: Decoder): ServiceReviewDto = decoder.decodeStructure(descriptor) {
        var rating: Int? = null
        var text: String? = null
        var moderationStatus: String? = null

        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // rating is read through a nullable Int serializer, so an explicit null in the
                // input is accepted and kept as null.
                0 -> rating = decodeNullableSerializableElement(descriptor, 0, Int.serializer())
                1 -> text = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                2 -> moderationStatus = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                else -> throw UnknownFieldException(index)
            }
        }

        // An index outside 0..2, such as the marker for an unrecognised key, has already thrown
        // UnknownFieldException before this point.
        ServiceReviewDto(
            rating = rating,
            text = text,
            moderationStatus = moderationStatus
        )
    }
}
