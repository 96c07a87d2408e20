/*
 * Encodes OrderLinePayload through a ten-element class descriptor. productId and quantity are
 * written every time. Each of the eight nullable fields is written only when it is non-null or the
 * format asks for default values, so a null normally disappears from the output rather than
 * appearing as an explicit null. Decoding accepts elements in whatever order the decoder yields
 * their indices and leaves absent nullable fields as null. It tracks productId and quantity
 * separately so that one exception can name every missing required field. The encode branches, the
 * decode cases and the descriptor all share the same index order and must be edited together.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Encode / decode en omettant les champs `null`. */
object OrderLinePayloadSerializer : KSerializer<OrderLinePayload> {
    /**
     * Element order fixes indices 0 to 9 for both methods; productId and quantity are the only
     * elements marked non-optional.
     */
    override val descriptor: SerialDescriptor = // 10 éléments
        buildClassSerialDescriptor("com.garvabex.app.data.marketplace.OrderLinePayload") {
            element<String?>("id", isOptional = true)
            element<String>("productId", isOptional = false)
            element<String?>("storeId", isOptional = true)
            element<Int>("quantity", isOptional = false)
            element<Long?>("addedAt", isOptional = true)
            element<String?>("productName", isOptional = true)
            element<Double?>("price", isOptional = true)
            element<Double?>("originalPrice", isOptional = true)
            element<String?>("imageURL", isOptional = true)
            element<String?>("productDescription", isOptional = true)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: OrderLinePayload) {
        val enc = encoder.beginStructure(descriptor)
        // When the format does not encode defaults, a null id is omitted entirely; when it does,
        // the null is written explicitly.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.id)
        }
        // productId and quantity have no default, so they are written without any check.
        enc.encodeStringElement(descriptor, 1, value.productId)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.storeId != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.storeId)
        }
        enc.encodeIntElement(descriptor, 3, value.quantity)
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.addedAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, Long.serializer().nullable, value.addedAt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.productName != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.productName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.price != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, Double.serializer().nullable, value.price)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.originalPrice != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, Double.serializer().nullable, value.originalPrice)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.imageURL != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, value.imageURL)
        }
        // Pour la description
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.productDescription != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, value.productDescription)
        }
        // Closes the structure opened above; the encoder's output for this object is not finished
        // until this call.
        enc.endStructure(descriptor)
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): OrderLinePayload {
        val dec = decoder.beginStructure(descriptor)
        var id: String? = null
        var productId: String? = null
        var storeId: String? = null
        // Because quantity is a non-null Int, 0 cannot signal absence. quantitySeen records
        // whether the element actually arrived, so an explicit quantity of 0 passes while a
        // missing one fails.
        var quantity = 0
        var quantitySeen = false
        var addedAt: Long? = null
        var productName: String? = null
        var price: Double? = null
        var originalPrice: Double? = null
        var imageURL: String? = null
        var productDescription: String? = null

        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Each nullable element is decoded with its serializer made nullable, so an
                // explicit null in the input yields null rather than an error.
                0 -> id = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, id)
                // productId is decoded as a non-null string, so only a string value is accepted at
                // this index.
                1 -> productId = dec.decodeStringElement(descriptor, 1)
                2 -> storeId = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, storeId)
                3 -> {
                    quantity = dec.decodeIntElement(descriptor, 3)
                    quantitySeen = true
                }
                4 -> addedAt = dec.decodeNullableSerializableElement(descriptor, 4, Long.serializer().nullable, addedAt)
                5 -> productName = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, productName)
                6 -> price = dec.decodeNullableSerializableElement(descriptor, 6, Double.serializer().nullable, price)
                7 -> originalPrice = dec.decodeNullableSerializableElement(descriptor, 7, Double.serializer().nullable, originalPrice)
                8 -> imageURL = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, imageURL)
                9 -> productDescription = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer().nullable, productDescription)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // productId et quantity sont obligatoires
        val missingFields = buildList {
            // Both checks run before throwing. For example, a body with neither key fails once
            // with the list [productId, quantity] rather than stopping at the first name.
            if (productId == null) add("productId")
            if (!quantitySeen) add("quantity")
        }
        if (missingFields.isNotEmpty()) {
            throw MissingFieldException(missingFields, descriptor.serialName)
        }
        // productId!! cannot throw here, because a null productId was already rejected by the
        // missing-field check above.
        return OrderLinePayload(
            id = id,
            productId = productId!!,
            storeId = storeId,
            quantity = quantity,
            addedAt = addedAt,
            productName = productName,
            price = price,
            originalPrice = originalPrice,
            imageURL = imageURL,
            productDescription = productDescription,
        )
    }
}
