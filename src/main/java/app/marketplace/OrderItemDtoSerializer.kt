/*
 * Hand-written serializer for OrderItemDto that requires six core fields and treats the image URL
 * and the description as optional nullable strings. deserialize records each required field it
 * meets as one bit in a mask. If any bit is unset, it fails with a missing-field error before it
 * constructs the DTO. serialize always writes the six required fields. It writes the two optional
 * ones only when they are non-null or when the format encodes defaults.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object OrderItemDtoSerializer : KSerializer<OrderItemDto> {
    /**
     * Element order defines the indices used below and the bit that each required field sets.
     * Index n sets bit 1 shl n, so productName at index 2 sets 0x4.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.OrderDto.OrderItemDto") {
        element("id", String.serializer().descriptor)
        element("productId", String.serializer().descriptor)
        element("productName", String.serializer().descriptor)
        element("quantity", Int.serializer().descriptor)
        element("unitPrice", Double.serializer().descriptor)
        element("totalPrice", Double.serializer().descriptor)
        element("imageURL", String.serializer().descriptor.nullable, isOptional = true)
        element("productDescription", String.serializer().descriptor.nullable, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): OrderItemDto {
        return decoder.decodeStructure(descriptor) {
            var id: String? = null; var productId: String? = null; var productName: String? = null
            // These zeros are only placeholders. The mask check guarantees that each numeric field
            // was actually decoded before the DTO is built.
            var quantity = 0; var unitPrice = 0.0; var totalPrice = 0.0
            var imageURL: String? = null; var productDescription: String? = null
            // Bit mask of the required fields seen so far. Fields 6 and 7 set no bit, because they
            // may be absent.
            var seen = 0
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> { id = decodeStringElement(descriptor, 0); seen = seen or 0x1 }
                    1 -> { productId = decodeStringElement(descriptor, 1); seen = seen or 0x2 }
                    2 -> { productName = decodeStringElement(descriptor, 2); seen = seen or 0x4 }
                    3 -> { quantity = decodeIntElement(descriptor, 3); seen = seen or 0x8 }
                    4 -> { unitPrice = decodeDoubleElement(descriptor, 4); seen = seen or 0x10 }
                    5 -> { totalPrice = decodeDoubleElement(descriptor, 5); seen = seen or 0x20 }
                    // An absent key leaves null, the same result as an explicit JSON null.
                    6 -> imageURL = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                    7 -> productDescription = decodeNullableSerializableElement(descriptor, 7, String.serializer())
                    else -> throw UnknownFieldException(i)
                }
            }
            // The first six elements are required
            if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, descriptor)
            // If totalPrice were missing, seen would be 0x1f rather than 0x3f and the check above
            // would already have thrown. So the !! calls run only after all three strings were
            // assigned.
            OrderItemDto(id!!, productId!!, productName!!, quantity, unitPrice, totalPrice, imageURL, productDescription)
        }
    }

    override fun serialize(encoder: Encoder, value: OrderItemDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.productId)
            encodeStringElement(descriptor, 2, value.productName)
            encodeIntElement(descriptor, 3, value.quantity)
            encodeDoubleElement(descriptor, 4, value.unitPrice)
            encodeDoubleElement(descriptor, 5, value.totalPrice)
            // When defaults are off, a null imageURL produces no key at all rather than an
            // explicit null.
            if (shouldEncodeElementDefault(descriptor, 6) || value.imageURL != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.imageURL)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.productDescription != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.productDescription)
            }
        }
    }
}
