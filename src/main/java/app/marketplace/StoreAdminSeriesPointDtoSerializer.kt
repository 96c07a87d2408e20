/*
 * Converts StoreAdminSeriesPointDto to and from a structured format. The descriptor defines date,
 * gmv, storePayout and orders as indices 0 to 3. deserialize starts each local at null, fills them
 * as elements arrive in any order, and builds the DTO once DECODE_DONE is reached. serialize
 * writes each non-null field in index order. The numbers go through the nullable Double and Int
 * serializers, so a zero amount is written while a null one is omitted unless the format asks for
 * defaults.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object StoreAdminSeriesPointDtoSerializer : KSerializer<StoreAdminSeriesPointDto> {
    /**
     * The element types here must match the serializer used for each index below: String for 0,
     * Double for 1 and 2, and Int for 3.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminSeriesPointDto") {
        element("date", String.serializer().nullable.descriptor, isOptional = true)
        element("gmv", Double.serializer().nullable.descriptor, isOptional = true)
        element("storePayout", Double.serializer().nullable.descriptor, isOptional = true)
        element("orders", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminSeriesPointDto {
        return decoder.decodeStructure(descriptor) {
            var date: String? = null
            var gmv: Double? = null
            var storePayout: Double? = null
            var orders: Int? = null
            while (true) {
                // A repeated key overwrites the earlier value, and an index that is neither 0 to 3
                // nor DECODE_DONE throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> date = decodeNullableSerializableElement(descriptor, 0, String.serializer(), date)
                    1 -> gmv = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), gmv)
                    2 -> storePayout = decodeNullableSerializableElement(descriptor, 2, Double.serializer(), storePayout)
                    3 -> orders = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), orders)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // All four fields can come out null, for instance when the input structure is empty.
            StoreAdminSeriesPointDto(date = date, gmv = gmv, storePayout = storePayout, orders = orders)
        }
    }

    override fun serialize(encoder: Encoder, value: StoreAdminSeriesPointDto) {
        encoder.encodeStructure(descriptor) {
            if (shouldEncodeElementDefault(descriptor, 0) || value.date != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.date)
            // The test is against null, not zero. With defaults not requested, gmv 0.0 is written
            // and gmv null is skipped, and the same holds for storePayout and orders.
            if (shouldEncodeElementDefault(descriptor, 1) || value.gmv != null)
                encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.gmv)
            if (shouldEncodeElementDefault(descriptor, 2) || value.storePayout != null)
                encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.storePayout)
            if (shouldEncodeElementDefault(descriptor, 3) || value.orders != null)
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.orders)
        }
    }
}
