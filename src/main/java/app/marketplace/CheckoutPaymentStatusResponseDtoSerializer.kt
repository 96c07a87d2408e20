/*
 * Writes and reads a CheckoutPaymentStatusResponseDto made of an order and a payment, both
 * required. serialize always writes both elements in index order. deserialize accepts them in any
 * order, then fails if either never appeared. The descriptor, childSerializers and both methods
 * share index 0 for order and index 1 for payment.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CheckoutPaymentStatusResponseDtoSerializer : GeneratedSerializer<CheckoutPaymentStatusResponseDto> {
    /**
     * Neither element is marked optional; deserialize enforces this by throwing when a key is
     * absent.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.CheckoutPaymentStatusResponseDto") {
        element("order", OrderDto.serializer().descriptor)
        element("payment", CheckoutPaymentStatusDto.serializer().descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(OrderDto.serializer(), CheckoutPaymentStatusDto.serializer())

    override fun serialize(encoder: Encoder, value: CheckoutPaymentStatusResponseDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // There is no default check here: with no optional elements, both fields are written every
        // time.
        compositeEncoder.encodeSerializableElement(descriptor, 0, OrderDto.serializer(), value.order)
        compositeEncoder.encodeSerializableElement(descriptor, 1, CheckoutPaymentStatusDto.serializer(), value.payment)
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CheckoutPaymentStatusResponseDto = decoder.decodeStructure(descriptor) {
        var order: OrderDto? = null
        var payment: CheckoutPaymentStatusDto? = null
        while (true) {
            // Any index other than 0, 1 or DECODE_DONE, such as one a format reports for an
            // unrecognised key, ends decoding with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> order = decodeSerializableElement(descriptor, 0, OrderDto.serializer(), order)
                1 -> payment = decodeSerializableElement(descriptor, 1, CheckoutPaymentStatusDto.serializer(), payment)
                else -> throw UnknownFieldException(index)
            }
        }
        // The nullable locals mark absence. For example, input carrying only payment throws
        // MissingFieldException for order, together with this descriptor's serial name.
        CheckoutPaymentStatusResponseDto(
            order = order ?: throw MissingFieldException("order", descriptor.serialName),
            payment = payment ?: throw MissingFieldException("payment", descriptor.serialName)
        )
    }

}
