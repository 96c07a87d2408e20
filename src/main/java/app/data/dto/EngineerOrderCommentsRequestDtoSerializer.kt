/*
 * Encodes and decodes EngineerOrderCommentsRequestDto as an object with two optional nullable
 * strings: engineerCommentPublic at index 0 and engineerNoteInternal at index 1. Each is written
 * only when it is non-null or when the format encodes defaults. Decoding keeps no mask of seen
 * keys because neither field is required, so an empty object yields both values null.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object EngineerOrderCommentsRequestDtoSerializer : KSerializer<EngineerOrderCommentsRequestDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerOrderCommentsRequestDto") {
            element("engineerCommentPublic", String.serializer().nullable.descriptor, isOptional = true)
            element("engineerNoteInternal", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: EngineerOrderCommentsRequestDto) {
        encoder.beginStructure(descriptor).run {
            // Under default Json settings a null field is skipped, so the receiver sees the key
            // absent rather than set to null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.engineerCommentPublic != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.engineerCommentPublic)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.engineerNoteInternal != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.engineerNoteInternal)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): EngineerOrderCommentsRequestDto {
        return decoder.beginStructure(descriptor).run {
            var engineerCommentPublic: String? = null
            var engineerNoteInternal: String? = null
            // Keys may come in any order; index -1 ends the loop and any index besides 0, 1 and -1
            // throws.
            loop@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> engineerCommentPublic =
                        decodeNullableSerializableElement(descriptor, 0, String.serializer(), engineerCommentPublic)
                    1 -> engineerNoteInternal =
                        decodeNullableSerializableElement(descriptor, 1, String.serializer(), engineerNoteInternal)
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            // endStructure runs before the object is built, so the decoder finishes reading the
            // structure before the value is returned.
            endStructure(descriptor)
            // A key that never appeared leaves its local at null.
            EngineerOrderCommentsRequestDto(
                engineerCommentPublic = engineerCommentPublic,
                engineerNoteInternal = engineerNoteInternal,
            )
        }
    }
}
