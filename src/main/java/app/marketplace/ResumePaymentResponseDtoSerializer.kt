/*
 * Encodes and decodes an object that holds an OrderDto and a CheckoutPaymentDto, both required.
 * Decoding tracks the two keys in a two-bit mask and fails with a missing-field error unless both
 * appeared. Encoding always writes both elements, since neither has a default.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object ResumePaymentResponseDtoSerializer : KSerializer<ResumePaymentResponseDto> {
    /**
     * Neither element is marked optional, which matches the required-field check in deserialize.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.ResumePaymentResponseDto") {
        element("order", OrderDto.serializer().descriptor)
        element("payment", CheckoutPaymentDto.serializer().descriptor)
    }

    override fun deserialize(decoder: Decoder): ResumePaymentResponseDto {
        return decoder.decodeStructure(descriptor) {
            var order: OrderDto? = null; var payment: CheckoutPaymentDto? = null
            var seen = 0
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // The value decoded so far, which is null on a first occurrence, is passed as
                    // the previous value. The bit is set only after the decode returns.
                    0 -> { order = decodeSerializableElement(descriptor, 0, OrderDto.serializer(), order); seen = seen or 0x1 }
                    1 -> { payment = decodeSerializableElement(descriptor, 1, CheckoutPaymentDto.serializer(), payment); seen = seen or 0x2 }
                    else -> throw UnknownFieldException(i)
                }
            }
            // Both elements are required
            if ((seen and 0x3) != 0x3) throwMissingFieldException(seen, 0x3, descriptor)
            // Reached only when seen is 0x3, so both variables were assigned. For example, a body
            // with only order gives seen 0x1 and throws first.
            ResumePaymentResponseDto(order!!, payment!!)
        }
    }

    override fun serialize(encoder: Encoder, value: ResumePaymentResponseDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, OrderDto.serializer(), value.order)
            encodeSerializableElement(descriptor, 1, CheckoutPaymentDto.serializer(), value.payment)
        }
    }
}
