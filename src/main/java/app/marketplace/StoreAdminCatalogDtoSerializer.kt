/*
 * Writes and reads a StoreAdminCatalogDto holding three product counts. All three elements are
 * nullable and optional. serialize writes a count only when it is non-null or the format asks for
 * defaults, and deserialize leaves any count it never sees as null. Indices 0 to 2 link the
 * descriptor, childSerializers, serialize and deserialize, so the element order must stay the same
 * in all four.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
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
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object StoreAdminCatalogDtoSerializer : GeneratedSerializer<StoreAdminCatalogDto> {
    /**
     * isOptional lets input omit any of the counts, and the nullable descriptors let a key that is
     * present carry null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminCatalogDto") {
        element("productsTotal", Int.serializer().nullable.descriptor, isOptional = true)
        element("productsAvailable", Int.serializer().nullable.descriptor, isOptional = true)
        element("productsOutOfStock", Int.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * The order must match the descriptor: index 0 is productsTotal, 1 is productsAvailable and 2
     * is productsOutOfStock.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable)

    override fun serialize(encoder: Encoder, value: StoreAdminCatalogDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a value with productsTotal 5 and the other counts null writes only
        // the productsTotal element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.productsTotal != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.productsTotal)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.productsAvailable != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.productsAvailable)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.productsOutOfStock != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.productsOutOfStock)
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Input with no keys, and input with every key set to null, both give all three counts null;
     * the two cases cannot be told apart afterwards.
     */
    override fun deserialize(decoder: Decoder): StoreAdminCatalogDto = decoder.decodeStructure(descriptor) {
        var productsTotal: Int? = null
        var productsAvailable: Int? = null
        var productsOutOfStock: Int? = null
        while (true) {
            // Any index besides 0 to 2 and DECODE_DONE throws UnknownFieldException instead of
            // being ignored.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> productsTotal = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), productsTotal)
                1 -> productsAvailable = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), productsAvailable)
                2 -> productsOutOfStock = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), productsOutOfStock)
                else -> throw UnknownFieldException(index)
            }
        }
        StoreAdminCatalogDto(
            productsTotal = productsTotal,
            productsAvailable = productsAvailable,
            productsOutOfStock = productsOutOfStock
        )
    }

}
