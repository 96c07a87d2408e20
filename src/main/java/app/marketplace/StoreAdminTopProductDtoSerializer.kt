/*
 * Converts StoreAdminTopProductDto by hand, with all four elements optional and nullable, so no
 * key is ever required. Decoding fills whichever keys appear and leaves the rest null. Encoding
 * emits a key only for a non-null value, unless the format writes defaults. Indices 0 to 3 tie the
 * descriptor, both methods and the positional constructor call together.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object StoreAdminTopProductDtoSerializer : KSerializer<StoreAdminTopProductDto> {
    /**
     * Nullable descriptors let an explicit JSON null decode to null instead of failing.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminTopProductDto") {
        element("productId", String.serializer().nullable.descriptor, isOptional = true)
        element("name", String.serializer().nullable.descriptor, isOptional = true)
        element("quantity", Int.serializer().nullable.descriptor, isOptional = true)
        element("revenue", Double.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminTopProductDto {
        return decoder.decodeStructure(descriptor) {
            var productId: String? = null; var name: String? = null
            var quantity: Int? = null; var revenue: Double? = null
            // An empty object decodes to a DTO whose four fields are all null.
            while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> productId = decodeNullableSerializableElement(descriptor, 0, String.serializer())
                    1 -> name = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                    2 -> quantity = decodeNullableSerializableElement(descriptor, 2, Int.serializer())
                    3 -> revenue = decodeNullableSerializableElement(descriptor, 3, Double.serializer())
                    else -> throw UnknownFieldException(i)
                }
            }
            // Arguments follow descriptor order: productId, name, quantity, revenue.
            StoreAdminTopProductDto(productId, name, quantity, revenue)
        }
    }

    /**
     * The check is repeated for each element, so each null is skipped independently of the others.
     */
    override fun serialize(encoder: Encoder, value: StoreAdminTopProductDto) {
        encoder.encodeStructure(descriptor) {
            // For example, productId "p1" and quantity 3 with the rest null encode as
            // {"productId":"p1","quantity":3} when defaults are off.
            if (shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.productId)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.name)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.quantity != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.quantity)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.revenue != null) {
                encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.revenue)
            }
        }
    }
}
