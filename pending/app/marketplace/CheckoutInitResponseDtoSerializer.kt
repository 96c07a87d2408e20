/*
 * Converts CheckoutInitResponseDto to and from a structure with two elements, an order and a
 * payment, and hands each one to its own serializer. Encoding writes both elements in descriptor
 * order. Decoding reads element indices until DECODE_DONE and builds the DTO only after both
 * elements have been seen. The indices 0 and 1 must agree across the descriptor, serialize and
 * deserialize.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object CheckoutInitResponseDtoSerializer : KSerializer<CheckoutInitResponseDto> {
    /**
     * Neither element is marked optional. The serial name here, not the Kotlin package, is the
     * name that MissingFieldException reports.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.CheckoutInitResponseDto") {
        element("order", OrderDtoSerializer.descriptor)
        element("payment", CheckoutPaymentDtoSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: CheckoutInitResponseDto) {
        encoder.encodeStructure(descriptor) {
            encodeSerializableElement(descriptor, 0, OrderDtoSerializer, value.order)
            encodeSerializableElement(descriptor, 1, CheckoutPaymentDtoSerializer, value.payment)
        }
    }

    override fun deserialize(decoder: Decoder): CheckoutInitResponseDto {
        var order: OrderDto? = null
        var payment: CheckoutPaymentDto? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // The earlier value is passed as previousValue, so the nested serializer
                    // decides how a repeated key is handled.
                    0 -> order = decodeSerializableElement(descriptor, index, OrderDtoSerializer, order)
                    1 -> payment = decodeSerializableElement(descriptor, index, CheckoutPaymentDtoSerializer, payment)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // A null here means the key never appeared. For example, input that holds only an order
        // ends in MissingFieldException for payment.
        return CheckoutInitResponseDto(
            order = order ?: throw MissingFieldException("order", descriptor.serialName),
            payment = payment ?: throw MissingFieldException("payment", descriptor.serialName),
        )
    }
}
