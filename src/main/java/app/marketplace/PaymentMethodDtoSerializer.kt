/*
 * Converts PaymentMethodDto to and from kotlinx.serialization formats with a two-element
 * descriptor, type and isAvailable. Decoding requires type and lets isAvailable default to true.
 * Encoding writes isAvailable only when it is false or when the format asks for defaults, so both
 * directions treat true as the default.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(ExperimentalSerializationApi::class)
object PaymentMethodDtoSerializer : KSerializer<PaymentMethodDto> {
    /**
     * This serial name is what MissingFieldException reports, and isOptional lets isAvailable be
     * absent from input.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto.PaymentMethodDto") {
        element("type", String.serializer().descriptor)
        element("isAvailable", Boolean.serializer().descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): PaymentMethodDto {
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        // An absent element keeps the default, which is true
        var isAvailable = true
        var done = false
        while (!done) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                0 -> type = composite.decodeStringElement(descriptor, 0)
                1 -> isAvailable = composite.decodeBooleanElement(descriptor, 1)
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        composite.endStructure(descriptor)
        // type is the only required element, and when it is missing the exception names type and
        // the descriptor's serial name.
        if (type == null) {
            throw MissingFieldException(listOf("type"), descriptor.serialName)
        }
        return PaymentMethodDto(type = type, isAvailable = isAvailable)
    }

    override fun serialize(encoder: Encoder, value: PaymentMethodDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        // Example: with defaults off, isAvailable = true writes only type, while isAvailable =
        // false writes both elements.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || !value.isAvailable) {
            composite.encodeBooleanElement(descriptor, 1, value.isAvailable)
        }
        composite.endStructure(descriptor)
    }
}
