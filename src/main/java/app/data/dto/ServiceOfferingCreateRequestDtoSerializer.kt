/*
 * Converts ServiceOfferingCreateRequestDto to and from an encoded structure with eight elements.
 * Four are required (slug, title, durationMinutes, priceRub) and four are optional with defaults.
 * Deserialize tracks the required ones in bits 1, 2, 4 and 8 of a mask, keeps the defaults for
 * absent optional elements, and throws if any required bit is missing. Serialize always writes the
 * required elements and writes an optional one only when it differs from its default or defaults
 * are encoded. The defaults true, 0 and null appear both in deserialize's starting values and in
 * serialize's comparisons, so both places must change along with the data class.
 */
package app.data.dto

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ServiceOfferingCreateRequestDtoSerializer : GeneratedSerializer<ServiceOfferingCreateRequestDto> {
    /**
     * Indexes 0 to 3 are required and 4 to 7 are optional. active and sortOrder are non-null
     * primitives, and the two guide fields are nullable strings.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOfferingCreateRequestDto") {
            element("slug", String.serializer().descriptor)
            element("title", String.serializer().descriptor)
            element("durationMinutes", Int.serializer().descriptor)
            element("priceRub", Int.serializer().descriptor)
            element("active", Boolean.serializer().descriptor, isOptional = true)
            element("sortOrder", Int.serializer().descriptor, isOptional = true)
            element("guideTitle", String.serializer().nullable.descriptor, isOptional = true)
            element("guideMarkdown", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ServiceOfferingCreateRequestDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits of the required elements that were read.
        var seen = 0
        var slug: String? = null
        var title: String? = null
        // The two Int fields start at 0 only as placeholders. If either key is missing, the mask
        // check throws before the value reaches the constructor.
        var durationMinutes = 0
        var priceRub = 0
        // active and sortOrder start at the data class defaults, true and 0. Input without these
        // keys therefore yields the same values the constructor would give.
        var active = true
        var sortOrder = 0
        var guideTitle: String? = null
        var guideMarkdown: String? = null
        loop@ while (true) {
            // Required branches set bits for slug (1), title (2), durationMinutes (4) and priceRub
            // (8). Optional branches set no bit, because their absence is allowed.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    slug = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    durationMinutes = compositeDecoder.decodeIntElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    priceRub = compositeDecoder.decodeIntElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> active = compositeDecoder.decodeBooleanElement(descriptor, 4)
                5 -> sortOrder = compositeDecoder.decodeIntElement(descriptor, 5)
                6 -> guideTitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), guideTitle)
                7 -> guideMarkdown = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.serializer(), guideMarkdown)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The value 15 is all four required bits. For example, input with slug, title and priceRub
        // but no durationMinutes gives seen = 11. Since 11 and 15 = 11, throwMissingFieldException
        // reports durationMinutes.
        if ((seen and 15) != 15) {
            throwMissingFieldException(seen, 15, descriptor)
        }
        return ServiceOfferingCreateRequestDto(
            slug = slug!!,
            title = title!!,
            durationMinutes = durationMinutes,
            priceRub = priceRub,
            active = active,
            sortOrder = sortOrder,
            guideTitle = guideTitle,
            guideMarkdown = guideMarkdown,
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceOfferingCreateRequestDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.slug)
        compositeEncoder.encodeStringElement(descriptor, 1, value.title)
        compositeEncoder.encodeIntElement(descriptor, 2, value.durationMinutes)
        compositeEncoder.encodeIntElement(descriptor, 3, value.priceRub)
        // active is written only when it is false or defaults are encoded. An offering with active
        // = true and sortOrder = 0 therefore encodes just the four required elements.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || !value.active) {
            compositeEncoder.encodeBooleanElement(descriptor, 4, value.active)
        }
        // A sortOrder of 0 counts as the default and is left out. Any other value, including a
        // negative one, is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.sortOrder != 0) {
            compositeEncoder.encodeIntElement(descriptor, 5, value.sortOrder)
        }
        // guideTitle, like guideMarkdown below, is skipped when null unless defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.guideTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.guideTitle,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.guideMarkdown != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.guideMarkdown,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Serializers in descriptor index order. The Int and Boolean serializers at 2 to 5 match the
     * primitive elements, and the nullable ones at 6 and 7 match the guide fields.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        Int.serializer(),
        Boolean.serializer(),
        Int.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
    )
}
