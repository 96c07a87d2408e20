/*
 * Serializes SaltCarouselFeedResponse as an object whose only element, items, is an optional list
 * of SaltCarouselFeedItemDto. An empty list is treated as the default. It is written only when the
 * format encodes defaults, and a missing items key decodes back to an empty list. Both methods
 * handle element index 0 only.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SaltCarouselFeedResponseSerializer : KSerializer<SaltCarouselFeedResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.marketplace.SaltCarouselFeedResponse") {
            element("items", ListSerializer(SaltCarouselFeedItemDto.serializer()).descriptor, isOptional = true)
        }

    @OptIn(ExperimentalSerializationApi::class)
    override fun serialize(encoder: Encoder, value: SaltCarouselFeedResponse) {
        val seq = encoder.beginStructure(descriptor)
        // The comparison uses list equality, so any empty list counts as the default, whatever its
        // concrete type.
        if (seq.shouldEncodeElementDefault(descriptor, 0) || value.items != emptyList<SaltCarouselFeedItemDto>()) {
            seq.encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(SaltCarouselFeedItemDto.serializer()),
                value.items,
            )
        }
        seq.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SaltCarouselFeedResponse {
        val dec = decoder.beginStructure(descriptor)
        // null here means the key never arrived; it is replaced by an empty list at construction,
        // so the response always receives a non-null list.
        var items: List<SaltCarouselFeedItemDto>? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                 CompositeDecoder.DECODE_DONE -> break@loop
                0 -> items = dec.decodeSerializableElement(
                    descriptor,
                    0,
                    ListSerializer(SaltCarouselFeedItemDto.serializer()),
                    items,
                )
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return SaltCarouselFeedResponse(items = items ?: emptyList())
    }
}
