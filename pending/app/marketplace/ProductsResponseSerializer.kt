/*
 * Writes and reads a ProductsResponse by hand. The descriptor fixes the two element names and
 * their indices. serialize writes an element only when the format asks for defaults or the value
 * differs from its default. deserialize gathers elements by index, in whatever order the input
 * gives them, before building the object. Indices 0 and 1 must mean the same element in the
 * descriptor, childSerializers, serialize and deserialize.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ProductsResponseSerializer : GeneratedSerializer<ProductsResponse> {
    /**
     * Both elements are optional, so input that lacks either key still decodes. The index of each
     * element is its position in this block.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.ProductsResponse") {
        element("products", ListSerializer(ProductDto.serializer()).descriptor, isOptional = true)
        element("pagination", PaginationDto.serializer().nullable.descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ListSerializer(ProductDto.serializer()), PaginationDto.serializer().nullable)

    override fun serialize(encoder: Encoder, value: ProductsResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // An empty products list is skipped unless the format encodes defaults; with defaults off,
        // an empty list writes no products key at all.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.products != emptyList<ProductDto>()) {
            compositeEncoder.encodeSerializableElement(descriptor, 0, ListSerializer(ProductDto.serializer()), value.products)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.pagination != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, PaginationDto.serializer(), value.pagination)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ProductsResponse = decoder.decodeStructure(descriptor) {
        var products: List<ProductDto>? = null
        var pagination: PaginationDto? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> products = decodeSerializableElement(descriptor, 0, ListSerializer(ProductDto.serializer()), products)
                // Any index other than 0, 1 or DECODE_DONE falls to the else branch and throws
                // UnknownFieldException rather than being skipped.
                1 -> pagination = decodeNullableSerializableElement(descriptor, 1, PaginationDto.serializer(), pagination)
                else -> throw UnknownFieldException(index)
            }
        }
        // A missing products key yields an empty list, the same value serialize leaves out, so an
        // empty list survives a round trip.
        ProductsResponse(
            products = products ?: emptyList(),
            pagination = pagination
        )
    }

}
