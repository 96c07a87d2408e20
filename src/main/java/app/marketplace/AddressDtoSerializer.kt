/*
 * Converts AddressDto to and from a structured format one field at a time, using a shared
 * descriptor that fixes the element names and indexes 0 to 6. deserialize reads elements in
 * whatever order the decoder reports them and keeps each one in a nullable local. It then checks
 * the five string fields before it builds the object. serialize writes the five strings every
 * time, and writes each coordinate only when it is set or the format asks for defaults.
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
object AddressDtoSerializer : GeneratedSerializer<AddressDto> {
    /**
     * Only latitude and longitude are marked optional, so the other five names must appear in the
     * input. As a result, the region, postalCode and country defaults declared on AddressDto are
     * not applied when decoding.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            serialName = "com.garvabex.app.data.marketplace.AddressDto",
            this,
            7,
        ).also { _descriptor ->
            _descriptor.addElement("street", false)
            _descriptor.addElement("city", false)
            _descriptor.addElement("region", false)
            _descriptor.addElement("postalCode", false)
            _descriptor.addElement("country", false)
            _descriptor.addElement("latitude", true)
            _descriptor.addElement("longitude", true)
        }

    override fun deserialize(decoder: Decoder): AddressDto {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        var street: String? = null
        var city: String? = null
        var region: String? = null
        var postalCode: String? = null
        var country: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var doReadLoop = true
        // The loop runs until the decoder reports DECODE_DONE. If a key appears twice, the later
        // value overwrites the earlier one in its local.
        while (doReadLoop) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> doReadLoop = false
                0 -> street = composite.decodeStringElement(descriptor, 0)
                1 -> city = composite.decodeStringElement(descriptor, 1)
                2 -> region = composite.decodeStringElement(descriptor, 2)
                3 -> postalCode = composite.decodeStringElement(descriptor, 3)
                4 -> country = composite.decodeStringElement(descriptor, 4)
                // The current coordinate is passed as the previous value. An explicit null in the
                // input leaves the coordinate null.
                5 -> latitude = composite.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), latitude)
                6 -> longitude = composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), longitude)
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // The structure is closed before validation, so the decoder has finished the object even
        // when the missing-field exception follows.
        composite.endStructure(descriptor)
        // All missing required fields are reported together, in element order
        if (street == null || city == null || region == null || postalCode == null || country == null) {
            // Example: input holding only street and city throws with region, postalCode and
            // country in one list, together with the descriptor's serial name.
            throw MissingFieldException(
                listOfNotNull(
                    if (street == null) "street" else null,
                    if (city == null) "city" else null,
                    if (region == null) "region" else null,
                    if (postalCode == null) "postalCode" else null,
                    if (country == null) "country" else null,
                ),
                descriptor.serialName,
            )
        }
        return AddressDto(
            street = street,
            city = city,
            region = region,
            postalCode = postalCode,
            country = country,
            latitude = latitude,
            longitude = longitude,
        )
    }

    override fun serialize(encoder: Encoder, value: AddressDto) {
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.street)
        composite.encodeStringElement(descriptor, 1, value.city)
        composite.encodeStringElement(descriptor, 2, value.region)
        composite.encodeStringElement(descriptor, 3, value.postalCode)
        composite.encodeStringElement(descriptor, 4, value.country)
        // Example: a null latitude under a format that does not encode defaults writes no latitude
        // key, and decoding that output gives null again.
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.latitude != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.latitude)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.longitude != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.longitude)
        }
        composite.endStructure(descriptor)
    }

    /**
     * The entries must follow the descriptor's index order 0 to 6, with nullable Double
     * serializers for the two coordinates.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Double.serializer().nullable, Double.serializer().nullable)
    }
}
