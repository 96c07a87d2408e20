/*
 * Encodes and decodes ServiceChatSocketEnvelope as an object of three elements. type sits at index
 * 0, is required and is written unconditionally; orderId and message follow as optional nullable
 * elements. A null optional field is omitted unless the format encodes defaults. On decoding, a
 * bitmask records which keys appeared, and only the type bit is required. The nested message is
 * delegated to ServiceChatMessageDtoSerializer through the nullable element calls, so a JSON null
 * is accepted there.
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

object ServiceChatSocketEnvelopeSerializer : KSerializer<ServiceChatSocketEnvelope> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceChatSocketEnvelope") {
            element("type", String.serializer().descriptor)
            element("orderId", String.serializer().nullable.descriptor, isOptional = true)
            // The descriptor uses the nullable form of the message serializer, so it matches the
            // decodeNullableSerializableElement call below.
            element("message", ServiceChatMessageDtoSerializer.nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: ServiceChatSocketEnvelope) {
        encoder.beginStructure(descriptor).run {
            // type is non-null in the data class, so it is written directly with no default check.
            encodeStringElement(descriptor, 0, value.type)
            if (shouldEncodeElementDefault(descriptor, 1) || value.orderId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.orderId)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.message != null) {
                // ServiceChatMessageDtoSerializer is passed as non-null;
                // encodeNullableSerializableElement writes null itself when value.message is null,
                // which reaches this call only when defaults are encoded.
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    ServiceChatMessageDtoSerializer,
                    value.message,
                )
            }
            endStructure(descriptor)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ServiceChatSocketEnvelope {
        return decoder.beginStructure(descriptor).run {
            var type: String? = null
            var orderId: String? = null
            var message: ServiceChatMessageDto? = null
            // Битовая маска прочитанных полей.
            var seen = 0
            loop@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> {
                        type = decodeStringElement(descriptor, 0)
                        // Bits are 1 for type, 2 for orderId and 4 for message.
                        seen = seen or 1
                    }
                    1 -> {
                        orderId = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            orderId,
                        )
                        seen = seen or 2
                    }
                    2 -> {
                        message = decodeNullableSerializableElement(
                            descriptor,
                            2,
                            ServiceChatMessageDtoSerializer,
                            message,
                        )
                        seen = seen or 4
                    }
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            endStructure(descriptor)
            // Поле type обязательно.
            if ((seen and 1) != 1) {
                // An input like {"orderId":"7"} leaves seen at 2, and 2 and 1 is 0, so this throws
                // naming type.
                throwMissingFieldException(seen, 1, descriptor)
            }
            // type!! holds because bit 1 is set only after type is assigned a non-null string.
            ServiceChatSocketEnvelope(
                type = type!!,
                orderId = orderId,
                message = message,
            )
        }
    }
}
