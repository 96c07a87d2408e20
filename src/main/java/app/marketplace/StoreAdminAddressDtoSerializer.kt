/*
 * Converts StoreAdminAddressDto to and from a structured format. The descriptor defines street,
 * city, region and postalCode as indices 0 to 3. deserialize collects each element into a local
 * that starts null, then builds the DTO once the decoder reports DECODE_DONE. serialize writes the
 * non-null fields in index order. Every element is optional and nullable, so an absent key and an
 * explicit null both decode to null. A null field is omitted unless the format asks for defaults.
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

object StoreAdminAddressDtoSerializer : KSerializer<StoreAdminAddressDto> {
    /**
     * The indices come from this element order and are hard-coded in both methods, so inserting or
     * reordering elements requires renumbering deserialize and serialize together.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminAddressDto") {
        element("street", String.serializer().nullable.descriptor, isOptional = true)
        element("city", String.serializer().nullable.descriptor, isOptional = true)
        element("region", String.serializer().nullable.descriptor, isOptional = true)
        element("postalCode", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminAddressDto {
        return decoder.decodeStructure(descriptor) {
            var street: String? = null
            var city: String? = null
            var region: String? = null
            var postalCode: String? = null
            while (true) {
                // A repeated key overwrites the earlier value, and an index outside 0 to 3 that is
                // not DECODE_DONE raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> street = decodeNullableSerializableElement(descriptor, 0, String.serializer(), street)
                    1 -> city = decodeNullableSerializableElement(descriptor, 1, String.serializer(), city)
                    2 -> region = decodeNullableSerializableElement(descriptor, 2, String.serializer(), region)
                    3 -> postalCode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), postalCode)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            // Elements may arrive in any order, so the DTO is built only after the loop has
            // consumed the whole structure.
            StoreAdminAddressDto(street = street, city = city, region = region, postalCode = postalCode)
        }
    }

    override fun serialize(encoder: Encoder, value: StoreAdminAddressDto) {
        encoder.encodeStructure(descriptor) {
            // For example, with defaults not requested, an address with only city set is written
            // as a single city element and reads back with the other three fields null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.street != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.street)
            if (shouldEncodeElementDefault(descriptor, 1) || value.city != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.city)
            if (shouldEncodeElementDefault(descriptor, 2) || value.region != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.region)
            if (shouldEncodeElementDefault(descriptor, 3) || value.postalCode != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.postalCode)
        }
    }
}
