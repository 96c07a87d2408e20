/*
 * Hand-written kotlinx.serialization serializer for StoreAdminProductCreateBody with ten elements:
 * the first six required, the last four optional. Decoding collects values into locals, marks each
 * required one in a bitmask, and rejects the input after the loop if any required bit is missing.
 * Encoding always writes the six required values and writes optional ones only when they differ
 * from their defaults or the format encodes defaults. The descriptor order, bit positions,
 * childSerializers and default unit must stay in step.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object StoreAdminProductCreateBodySerializer : GeneratedSerializer<StoreAdminProductCreateBody> {
    /**
     * Elements added with false are required. deserialize enforces this with its bitmask, and
     * formats can also read the flag from the descriptor.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminProductCreateBody", this, 10).apply {
            addElement("name", false)
            addElement("description", false)
            addElement("storeId", false)
            addElement("categoryId", false)
            addElement("price", false)
            addElement("stockQuantity", false)
            addElement("unit", isOptional = true)
            addElement("mainImage", isOptional = true)
            addElement("images", isOptional = true)
            addElement("isAvailable", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): StoreAdminProductCreateBody {
        val dec = decoder.beginStructure(descriptor)
        // Each required element has one bit: name 1, description 2, storeId 4, categoryId 8, price
        // 0x10, stockQuantity 0x20, together 0x3f. Optional elements set no bit.
        var seen = 0
        var name: String? = null
        var description: String? = null
        var storeId: String? = null
        var categoryId: String? = null
        // price and stockQuantity are primitives and need placeholder values. The bitmask check
        // ensures a placeholder never reaches the result.
        var price = 0.0
        var stockQuantity = 0
        // Must equal the data class default and the comparison in serialize, or an absent unit
        // would decode differently from what was encoded.
        var unit = "шт"
        var mainImage: String? = null
        var images: List<String>? = null
        var isAvailable: Boolean? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    description = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    storeId = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    categoryId = dec.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    price = dec.decodeDoubleElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    stockQuantity = dec.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                // Optional with a default, so reading it sets no bit in seen.
                6 -> unit = dec.decodeStringElement(descriptor, 6)
                7 -> mainImage = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, mainImage)
                8 -> images = dec.decodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable, images)
                9 -> isAvailable = dec.decodeNullableSerializableElement(descriptor, 9, Boolean.serializer().nullable, isAvailable)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        // The first six elements (name .. stockQuantity) are required
        if ((seen and 0x3f) != 0x3f) {
            // Given the seen mask and the expected 0x3f, it reports every missing field. For
            // example, input lacking price and stockQuantity leaves seen = 0x0f and names both.
            throwMissingFieldException(seen, 0x3f, descriptor)
        }
        // Reaching here means all four required strings were assigned, so the !! assertions cannot
        // throw.
        return StoreAdminProductCreateBody(
            name = name!!,
            description = description!!,
            storeId = storeId!!,
            categoryId = categoryId!!,
            price = price,
            stockQuantity = stockQuantity,
            unit = unit,
            mainImage = mainImage,
            images = images,
            isAvailable = isAvailable,
        )
    }

    override fun serialize(encoder: Encoder, value: StoreAdminProductCreateBody) {
        val enc = encoder.beginStructure(descriptor)
        // Required values are written without a default check, so every encoded body carries all
        // six.
        enc.encodeStringElement(descriptor, 0, value.name)
        enc.encodeStringElement(descriptor, 1, value.description)
        enc.encodeStringElement(descriptor, 2, value.storeId)
        enc.encodeStringElement(descriptor, 3, value.categoryId)
        enc.encodeDoubleElement(descriptor, 4, value.price)
        enc.encodeIntElement(descriptor, 5, value.stockQuantity)
        // A unit of "шт" is omitted unless defaults are encoded. Decoding an object without unit
        // restores "шт", so the value round-trips either way.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.unit != "шт") {
            enc.encodeStringElement(descriptor, 6, value.unit)
        }
        // Null optional values are left out, and the decoder's null initial values restore them.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.mainImage != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.mainImage)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.images != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable, value.images)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.isAvailable != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer().nullable, value.isAvailable)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Entries follow descriptor index order and must match the element types read and written
     * above.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Double.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer().nullable,
            ListSerializer(String.serializer()).nullable,
            Boolean.serializer().nullable,
        )
}
