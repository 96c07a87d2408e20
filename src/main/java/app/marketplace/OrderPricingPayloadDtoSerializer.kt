/*
 * Converts OrderPricingPayloadDto to and from kotlinx.serialization formats through a
 * three-element descriptor: a required subtotal, an optional discount and an optional promo code.
 * deserialize reads the elements in any order and fails only when subtotalAmount is absent.
 * serialize leaves out a discount of 0.0 and a null code unless the format requests defaults, so
 * decoding and encoding agree on those two defaults.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object OrderPricingPayloadDtoSerializer : KSerializer<OrderPricingPayloadDto> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.OrderPricingPayloadDto") {
        element("subtotalAmount", Double.serializer().descriptor)
        element("promoDiscountAmount", Double.serializer().descriptor, isOptional = true)
        element("promoCode", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OrderPricingPayloadDto {
        val composite = decoder.beginStructure(descriptor)
        var subtotalAmount: Double? = null
        // A discount absent from the input stays at 0.0, the same value that serialize treats as
        // the default to omit.
        var promoDiscountAmount = 0.0
        var promoCode: String? = null
        var done = false
        while (!done) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> subtotalAmount = composite.decodeDoubleElement(descriptor, 0)
                1 -> promoDiscountAmount = composite.decodeDoubleElement(descriptor, 1)
                2 -> promoCode = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), promoCode)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        composite.endStructure(descriptor)
        // decodeDoubleElement never yields null, so a null here means the subtotalAmount key never
        // appeared.
        if (subtotalAmount == null) {
            throw MissingFieldException(listOf("subtotalAmount"), descriptor.serialName)
        }
        return OrderPricingPayloadDto(subtotalAmount = subtotalAmount, promoDiscountAmount = promoDiscountAmount, promoCode = promoCode)
    }

    override fun serialize(encoder: Encoder, value: OrderPricingPayloadDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeDoubleElement(descriptor, 0, value.subtotalAmount)
        // Double.compareTo treats -0.0 as different from 0.0, so -0.0 and NaN are written, while
        // 0.0 is skipped unless defaults are requested.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.promoDiscountAmount.compareTo(0.0) != 0) {
            composite.encodeDoubleElement(descriptor, 1, value.promoDiscountAmount)
        }
        // A null promoCode is omitted unless the format asks for defaults, and then it is written
        // as an explicit null.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.promoCode != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.promoCode)
        }
        composite.endStructure(descriptor)
    }
}
