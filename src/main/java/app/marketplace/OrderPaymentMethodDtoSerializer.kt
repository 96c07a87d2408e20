/*
 * Converts OrderPaymentMethodDto to and from a structured format, with type required and the other
 * three elements optional. deserialize collects elements into locals as the decoder reports them,
 * and applies the class defaults to any element that never appeared. serialize leaves out any
 * optional element still at its default unless the format requests defaults. The descriptor, the
 * when branches and childSerializers all use the same index order.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderPaymentMethodDtoSerializer : GeneratedSerializer<OrderPaymentMethodDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garvabex.app.data.marketplace.OrderDto.OrderPaymentMethodDto",
            this,
            4,
        ).also { _descriptor ->
            _descriptor.addElement("type", false)
            _descriptor.addElement("isAvailable", true)
            _descriptor.addElement("status", true)
            _descriptor.addElement("paidVia", true)
        }

    override fun deserialize(decoder: Decoder): OrderPaymentMethodDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var type: String? = null
        // A plain Boolean local cannot signal absence, so the flag below records whether
        // isAvailable was read. Without the flag, a missing key would decode as false instead of
        // true.
        var isAvailable = false
        var isAvailableSet = false
        var status: String? = null
        var paidVia: String? = null
        var doReadLoop = true
        while (doReadLoop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> doReadLoop = false
                0 -> type = composite.decodeStringElement(descriptor, 0)
                1 -> {
                    isAvailable = composite.decodeBooleanElement(descriptor, 1)
                    isAvailableSet = true
                }
                2 -> status = composite.decodeNullableSerializableElement(descriptor, 2, String.serializer(), status)
                3 -> paidVia = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), paidVia)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        // Example: input with only type set to card yields isAvailable true, with status and
        // paidVia null. Input without type throws MissingFieldException naming type.
        return OrderPaymentMethodDto(
            type = if (type != null) type else throw MissingFieldException("type", "com.garvabex.app.data.marketplace.OrderDto.OrderPaymentMethodDto"),
            isAvailable = if (isAvailableSet) isAvailable else true,
            status = status,
            paidVia = paidVia,
        )
    }

    override fun serialize(encoder: Encoder, value: OrderPaymentMethodDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.type)
        // isAvailable is written only when it is false, unless defaults are requested. The usual
        // true case therefore adds no key and still decodes back to true.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.isAvailable != true) {
            composite.encodeBooleanElement(descriptor, 1, value.isAvailable)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.status != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.status)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.paidVia != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.paidVia)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor: the required String, the Boolean, then the two nullable
     * Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), Boolean.serializer(), String.serializer().nullable, String.serializer().nullable)
    }
}
