/*
 * Encodes and decodes ServiceTimelineEventDto as an object of four optional nullable strings, at,
 * actorRole, action and message, at indices 0 to 3. Each is written only when non-null or when the
 * format encodes defaults, so under default Json an event with every field null becomes an empty
 * object. Decoding has no required fields and no seen mask, so absent keys stay null.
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

object ServiceTimelineEventDtoSerializer : KSerializer<ServiceTimelineEventDto> {
    /**
     * Indices 0 to 3 follow this element order and are repeated in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceTimelineEventDto") {
            element("at", String.serializer().nullable.descriptor, isOptional = true)
            element("actorRole", String.serializer().nullable.descriptor, isOptional = true)
            element("action", String.serializer().nullable.descriptor, isOptional = true)
            element("message", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ServiceTimelineEventDto) {
        encoder.beginStructure(descriptor).run {
            // Each field is checked on its own, so an event with only action set writes just the
            // action key.
            if (shouldEncodeElementDefault(descriptor, 0) || value.at != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.at)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.actorRole != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.actorRole)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.action != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.action)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.message != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.message)
            }
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): ServiceTimelineEventDto {
        return decoder.beginStructure(descriptor).run {
            var at: String? = null
            var actorRole: String? = null
            var action: String? = null
            var message: String? = null
            // The loop ends at index -1; keys may arrive in any order, and any unexpected index
            // throws.
            loop@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    // Passing the current local as previousValue hands the decoder whatever was
                    // read for that key earlier, which is null at first.
                    0 -> at = decodeNullableSerializableElement(descriptor, 0, String.serializer(), at)
                    1 -> actorRole =
                        decodeNullableSerializableElement(descriptor, 1, String.serializer(), actorRole)
                    2 -> action =
                        decodeNullableSerializableElement(descriptor, 2, String.serializer(), action)
                    3 -> message =
                        decodeNullableSerializableElement(descriptor, 3, String.serializer(), message)
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            endStructure(descriptor)
            // An input of {} reaches here with all four locals still null and yields an event with
            // every field null.
            ServiceTimelineEventDto(
                at = at,
                actorRole = actorRole,
                action = action,
                message = message,
            )
        }
    }
}
