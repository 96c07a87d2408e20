/*
 * Encodes and decodes ServiceNoticeRequestDto as an object with a required kind string at index 0
 * and optional nullable deviceId and detail at indices 1 and 2. kind is always written, while the
 * two optional strings are written only when non-null or when the format encodes defaults.
 * Decoding reads keys in any order, records each one in a bitmask and fails if kind never arrived.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object ServiceNoticeRequestDtoSerializer : KSerializer<ServiceNoticeRequestDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceNoticeRequestDto") {
            // Only kind lacks isOptional, which matches the required check in deserialize.
            element("kind", String.serializer().descriptor)
            element("deviceId", String.serializer().nullable.descriptor, isOptional = true)
            element("detail", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ServiceNoticeRequestDto) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.kind)
            // With encodeDefaults off, a null deviceId or detail produces no key at all.
            if (shouldEncodeElementDefault(descriptor, 1) || value.deviceId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.deviceId)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.detail != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.detail)
            }
            endStructure(descriptor)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ServiceNoticeRequestDto {
        return decoder.beginStructure(descriptor).run {
            var kind: String? = null
            var deviceId: String? = null
            var detail: String? = null
            // Битовая маска прочитанных полей.
            var seen = 0
            loop@ while (true) {
                // Any index other than 0, 1, 2 or -1 (done) throws SerializationException.
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> {
                        kind = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        deviceId =
                            decodeNullableSerializableElement(descriptor, 1, String.serializer(), deviceId)
                        // Bit 1 is kind, 2 is deviceId and 4 is detail; only bit 1 is required.
                        seen = seen or 2
                    }
                    2 -> {
                        detail =
                            decodeNullableSerializableElement(descriptor, 2, String.serializer(), detail)
                        seen = seen or 4
                    }
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            endStructure(descriptor)
            // Поле kind обязательно.
            if ((seen and 1) != 1) {
                // For {"detail":"x"}, seen is 4, and 4 and 1 is 0, so the missing-field exception
                // names kind.
                throwMissingFieldException(seen, 1, descriptor)
            }
            // kind!! cannot throw here, since passing the check means kind was assigned.
            ServiceNoticeRequestDto(
                kind = kind!!,
                deviceId = deviceId,
                detail = detail,
            )
        }
    }
}
