/*
 * Turns a StoreAdminProductUpdateBody into a structured encoding and back. It writes each of the
 * seven nullable fields only when set, or when the format asks for defaults, and reads them back
 * by element index. The descriptor, the serialize branches, the deserialize cases and
 * childSerializers all share one index order, 0 for name through 6 for images. A field that is
 * added or moved must change in all four.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoreAdminProductUpdateBodySerializer : GeneratedSerializer<StoreAdminProductUpdateBody> {
    /**
     * All seven elements are optional, so a missing key leaves that field null in deserialize
     * rather than failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminProductUpdateBody", this,7).apply {
            addElement("name", true)
            addElement("description", true)
            addElement("price", true)
            addElement("stockQuantity", true)
            addElement("isAvailable", true)
            addElement("mainImage", true)
            addElement("images", true)
        }

    override fun serialize(encoder: Encoder, value: StoreAdminProductUpdateBody) {
        val output = encoder.beginStructure(descriptor)
        // Each field is written only when non-null or when the format encodes defaults; a body
        // with just price 9.5 and stockQuantity 3 writes only those two keys, and every other
        // product field is omitted.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.description != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.description)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.price != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.stockQuantity != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.stockQuantity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isAvailable != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isAvailable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.mainImage != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.mainImage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.images != null) {
            // The list goes through ListSerializer(String.serializer()); an empty list is not
            // null, so it is still written.
            output.encodeNullableSerializableElement(descriptor, 6, ListSerializer(String.serializer()), value.images)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoreAdminProductUpdateBody {
        val composite = decoder.beginStructure(descriptor)
        // Locals start at null, the same defaults serialize compares against, so a key absent from
        // the input keeps its null.
        var name: String? = null
        var description: String? = null
        var price: Double? = null
        var stockQuantity: Int? = null
        var isAvailable: Boolean? = null
        var mainImage: String? = null
        var images: List<String>? = null
        // Reads elements in whatever order the decoder reports them until DECODE_DONE; an index
        // outside 0..6 throws UnknownFieldException.
        loop@ while (true) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                // Each case decodes with the nullable form, so an explicit null in the input gives
                // null, and the current local is handed in as the previous value.
                0 -> name = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), name)
                1 -> description = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), description)
                2 -> price = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), price)
                3 -> stockQuantity = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), stockQuantity)
                4 -> isAvailable = composite.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isAvailable)
                5 -> mainImage = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), mainImage)
                6 -> images = composite.decodeNullableSerializableElement(descriptor, 6, ListSerializer(String.serializer()), images)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Arguments follow constructor order, which is also the element index order.
        return StoreAdminProductUpdateBody(name, description, price, stockQuantity, isAvailable, mainImage, images)
    }

    /**
     * Every child serializer is the nullable form, in index order 0 to 6, matching the element
     * types used in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, Double.serializer().nullable, Int.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, ListSerializer(String.serializer()).nullable)
}
