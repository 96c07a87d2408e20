/*
 * Hand-written kotlinx serializer for UnpaidOrdersResponse, whose only element is an optional
 * "orders" list. Encoding skips that element when it equals an empty list, unless the format asks
 * for defaults. Decoding records with a bit mask whether the element appeared, and substitutes an
 * empty list when it did not.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnpaidOrdersResponseSerializer : KSerializer<UnpaidOrdersResponse> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.UnpaidOrdersResponse") {
        element("orders", ListSerializer(OrderDto.serializer()).descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: UnpaidOrdersResponse) {
        val composite = encoder.beginStructure(descriptor)
        // For example, Json without encodeDefaults writes an empty orders list as {}.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.orders != emptyList<OrderDto>()) {
            composite.encodeSerializableElement(descriptor, 0, ListSerializer(OrderDto.serializer()), value.orders)
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UnpaidOrdersResponse {
        val composite = decoder.beginStructure(descriptor)
        // Bit 0 is set once `orders` has been read from the input.
        var fields = 0
        var orders: List<OrderDto>? = null
        loop@ while (true) {
            // Reads element indices until DECODE_DONE; any index other than 0 throws
            // UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    fields = fields or 0x00000001
                    // The previous value is passed in so a repeated key is decoded with the
                    // earlier list as its old value.
                    orders = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        ListSerializer(OrderDto.serializer()),
                        orders
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The bit is set only in the branch that assigns orders, so the non-null assertion holds
        // whenever it is checked.
        return UnpaidOrdersResponse(
            orders = if ((fields and 0x00000001) != 0) orders!! else emptyList(),
        )
    }
}
