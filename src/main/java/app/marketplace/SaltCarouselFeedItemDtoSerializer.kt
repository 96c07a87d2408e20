/*
 * Converts SaltCarouselFeedItemDto to and from any kotlinx.serialization format through seven
 * named elements. The descriptor, childSerializers, the deserialize branches and the serialize
 * calls share one order, from "kind" at index 0 to "imageUrl" at index 6, so any change must be
 * made in all four places. Decoding accepts elements in any order, requires only "kind", and
 * leaves every absent element null. Encoding always writes "kind" and writes the rest only when
 * they are non-null or when the encoder asks for defaults.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Holds no mutable state, so one instance is shared by every caller.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object SaltCarouselFeedItemDtoSerializer : GeneratedSerializer<SaltCarouselFeedItemDto> {
    /**
     * Built once, when the object is initialized. Only "kind" is required; "product" and "promo"
     * carry nested serializers, and the remaining elements are nullable strings.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.SaltCarouselFeedItemDto") {
        element("kind", String.serializer().descriptor, isOptional = false)
        element("product", ProductDtoSerializer.nullable.descriptor, isOptional = true)
        element("promo", SaltCarouselPromoDtoSerializer.nullable.descriptor, isOptional = true)
        element("title", String.serializer().nullable.descriptor, isOptional = true)
        element("subtitle", String.serializer().nullable.descriptor, isOptional = true)
        element("buttonLabel", String.serializer().nullable.descriptor, isOptional = true)
        element("imageUrl", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Entry i must be the serializer used for element i in the descriptor and in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            ProductDtoSerializer.nullable,
            SaltCarouselPromoDtoSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )

    /**
     * bitMask0 gains bit i when element i is read, so "imageUrl" at index 6 sets 0x40, which is 1
     * shl 6. Only bit 0 is checked afterwards, to confirm that "kind" arrived.
     */
    override fun deserialize(decoder: Decoder): SaltCarouselFeedItemDto {
        var bitMask0 = 0

        var kind: String? = null
        var product: ProductDto? = null
        var promo: SaltCarouselPromoDto? = null
        var title: String? = null
        var subtitle: String? = null
        var buttonLabel: String? = null
        var imageUrl: String? = null
        val input = decoder.beginStructure(descriptor)

        while (true) {
            // -1 ends the loop. Indices 0 to 6 match descriptor positions, and any other index
            // throws UnknownFieldException.
            when (val decodeElementIndex = input.decodeElementIndex(descriptor)) {
                -1 -> break
                0 -> {
                    // Read as a plain non-null string, and its bit is set only once the read
                    // returns.
                    kind = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                1 -> {
                    val localProduct = product
                    // An earlier value for the same key is passed as previousValue, so a repeated
                    // key reaches the decoder along with the value already decoded. The later
                    // branches work the same way.
                    product = input.decodeNullableSerializableElement(descriptor, 1, ProductDtoSerializer, localProduct)
                    bitMask0 = bitMask0 or 0x00000002
                }
                2 -> {
                    val localPromo = promo
                    promo = input.decodeNullableSerializableElement(descriptor, 2, SaltCarouselPromoDtoSerializer, localPromo)
                    bitMask0 = bitMask0 or 0x00000004
                }
                3 -> {
                    val localTitle = title
                    title = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), localTitle)
                    bitMask0 = bitMask0 or 0x00000008
                }
                4 -> {
                    val localSubtitle = subtitle
                    subtitle = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), localSubtitle)
                    bitMask0 = bitMask0 or 0x00000010
                }
                5 -> {
                    val localButtonLabel = buttonLabel
                    buttonLabel = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), localButtonLabel)
                    bitMask0 = bitMask0 or 0x00000020
                }
                6 -> {
                    val localImageUrl = imageUrl
                    imageUrl = input.decodeNullableSerializableElement(descriptor, 6, String.serializer(), localImageUrl)
                    bitMask0 = bitMask0 or 0x00000040
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure before the required-field check, so the whole input is consumed
        // first.
        input.endStructure(descriptor)
        // "kind" is the only element without a default value
        if ((bitMask0 and 0x00000001) == 0) {
            throw MissingFieldException("kind", descriptor.serialName)
        }
        // kind!! cannot fail here, because bit 0 is set only after a non-null string is assigned
        // to kind. Arguments follow descriptor order.
        return SaltCarouselFeedItemDto(
            kind!!,
            product,
            promo,
            title,
            subtitle,
            buttonLabel,
            imageUrl,
        )
    }

    /**
     * Apart from "kind", each element is written only when it is non-null or when
     * shouldEncodeElementDefault returns true for its index. An item that has only kind and title
     * is therefore written as two keys by default.
     */
    override fun serialize(encoder: Encoder, value: SaltCarouselFeedItemDto) {
        val output = encoder.beginStructure(descriptor)

        // Always written, because it has no default to fall back on when decoding.
        output.encodeStringElement(descriptor, 0, value.kind)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.product != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ProductDtoSerializer, value.product)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.promo != null) {
            output.encodeNullableSerializableElement(descriptor, 2, SaltCarouselPromoDtoSerializer, value.promo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subtitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.buttonLabel != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.buttonLabel)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.imageUrl)
        }
        // Closes the structure. Omitted elements are accepted on decoding because the descriptor
        // marks them optional.
        output.endStructure(descriptor)
    }
}
