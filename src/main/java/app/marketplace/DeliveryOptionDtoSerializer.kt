/*
 * Converts DeliveryOptionDto to and from a four-field structure by fixed element index: type,
 * price, estimatedTime and isAvailable. When encoding, an optional field is left out while it
 * holds its default value (0.0, empty string, true), unless the format asks for defaults. When
 * decoding, every field starts from those same defaults, whichever indices arrive overwrite them,
 * and only type must be present. Both methods rely on the descriptor's element order for their
 * indices, so the order there and the index numbers below must change together.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object DeliveryOptionDtoSerializer : KSerializer<DeliveryOptionDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto.DeliveryOptionDto") {
            element<String>("type")
            element<Double>("price", isOptional = true)
            element<String>("estimatedTime", isOptional = true)
            element<Boolean>("isAvailable", isOptional = true)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: DeliveryOptionDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.type)
            // compareTo treats -0.0 and NaN as different from 0.0, so only a price of exactly 0.0
            // counts as default and can be skipped.
            if (shouldEncodeElementDefault(descriptor, 1) || value.price.compareTo(0.0) != 0) {
                encodeDoubleElement(descriptor, 1, value.price)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.estimatedTime != "") {
                encodeStringElement(descriptor, 2, value.estimatedTime)
            }
            // The default for isAvailable is true, so only false is written when defaults are not
            // encoded.
            if (shouldEncodeElementDefault(descriptor, 3) || !value.isAvailable) {
                encodeBooleanElement(descriptor, 3, value.isAvailable)
            }
        }
    }

    @OptIn(ExperimentalSerializationApi::class)
    override fun deserialize(decoder: Decoder): DeliveryOptionDto =
        decoder.decodeStructure(descriptor) {
            var type: String? = null
            // Defaults par défaut
            var price = 0.0
            var estimatedTime = ""
            // These starting values must equal the defaults the serialize checks skip, or an
            // omitted field would come back as a different value after a round trip.
            var isAvailable = true

            while (true) {
                // Indices follow the descriptor order; any index other than 0 to 3 raises
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> type = decodeStringElement(descriptor, 0)
                    1 -> price = decodeDoubleElement(descriptor, 1)
                    2 -> estimatedTime = decodeStringElement(descriptor, 2)
                    3 -> isAvailable = decodeBooleanElement(descriptor, 3)
                    else -> throw UnknownFieldException(i)
                }
            }

            // type has no fallback value, so input without it fails with MissingFieldException
            // carrying the descriptor's serial name.
            DeliveryOptionDto(
                type = type ?: throw MissingFieldException("type", descriptor.serialName),
                price = price,
                estimatedTime = estimatedTime,
                isAvailable = isAvailable
            )
        }
}
