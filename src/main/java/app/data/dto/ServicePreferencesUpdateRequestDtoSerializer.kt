/*
 * Converts a preferences update request holding one nullable preferredServiceEngineerId to and
 * from a single-element structure. Deserialize loops over element indices until DECODE_DONE,
 * keeping the last value decoded for index 0 and throwing UnknownFieldException for any other
 * index.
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

object ServicePreferencesUpdateRequestDtoSerializer : KSerializer<ServicePreferencesUpdateRequestDto> {
    /**
     * The element is optional, so input with no preferredServiceEngineerId decodes to a DTO whose
     * id is null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServicePreferencesUpdateRequestDto") {
        element("preferredServiceEngineerId", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServicePreferencesUpdateRequestDto =
        decoder.decodeStructure(descriptor) {
            var preferredServiceEngineerId: String? = null
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> preferredServiceEngineerId = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, preferredServiceEngineerId)
                    else -> throw UnknownFieldException(index)
                }
            }
            // An absent key and an explicit null both give null here, so the DTO cannot tell them
            // apart; with defaults off, serialize writes an empty structure for a null id.
            ServicePreferencesUpdateRequestDto(preferredServiceEngineerId = preferredServiceEngineerId)
        }

    override fun serialize(encoder: Encoder, value: ServicePreferencesUpdateRequestDto) = encoder.encodeStructure(descriptor) {
        // A null id is written only when the format asks for default values.
        if (shouldEncodeElementDefault(descriptor, 0) || value.preferredServiceEngineerId != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.preferredServiceEngineerId)
        }
    }
}
