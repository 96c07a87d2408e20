/*
 * Converts a calendar block create request to and from a structure of three elements: the required
 * strings startAt and endAt and an optional nullable note. The descriptor fixes the names and the
 * indices 0 to 2, and both deserialize and serialize reuse those indices, so all three must change
 * together. Decoding accepts elements in any order and builds the DTO after DECODE_DONE; encoding
 * always writes both times.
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

object ServiceCalendarBlockCreateRequestDtoSerializer : KSerializer<ServiceCalendarBlockCreateRequestDto> {
    /**
     * The serial name is a fixed string that does not follow this file's package, so any format
     * that prints or matches class names sees that string.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceCalendarBlockCreateRequestDto") {
        element("startAt", String.serializer().descriptor, isOptional = false)
        element("endAt", String.serializer().descriptor, isOptional = false)
        element("note", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceCalendarBlockCreateRequestDto =
        decoder.decodeStructure(descriptor) {
            var startAt: String? = null
            var endAt: String? = null
            var note: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> startAt = decodeStringElement(descriptor, 0)
                    1 -> endAt = decodeStringElement(descriptor, 1)
                    2 -> note = decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, note)
                    else -> throw UnknownFieldException(index)
                }
            }
            // If startAt or endAt never arrived, the !! throws a NullPointerException here, so a
            // missing required element fails the whole decode rather than yielding a partial DTO.
            ServiceCalendarBlockCreateRequestDto(
                startAt = startAt!!,
                endAt = endAt!!,
                note = note,
            )
        }

    override fun serialize(encoder: Encoder, value: ServiceCalendarBlockCreateRequestDto) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.startAt)
        encodeStringElement(descriptor, 1, value.endAt)
        // A null note is written only when the format asks for default values.
        if (shouldEncodeElementDefault(descriptor, 2) || value.note != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.note)
        }
    }
}
