/*
 * Converts SaltCarouselRulesDto to and from three optional elements, each with a fixed default:
 * enabled true, showBelowSaltPercent 20.0 and reshowAfterHours 1.0 / 30.0. Encoding leaves out any
 * element that equals its default. Decoding fills any missing element back in with that same
 * default, so the literals in serialize and deserialize must stay in step.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object SaltCarouselRulesDtoSerializer : KSerializer<SaltCarouselRulesDto> {
    /**
     * All three elements are optional, so an empty object decodes to the full set of defaults.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.SaltCarouselRulesDto") {
        element<Boolean>("enabled", isOptional = true)
        element<Double>("showBelowSaltPercent", isOptional = true)
        element<Double>("reshowAfterHours", isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: SaltCarouselRulesDto) {
        encoder.encodeStructure(descriptor) {
            // Default values are written only when the format asks for them.
            if (shouldEncodeElementDefault(descriptor, 0) || !value.enabled) {
                encodeBooleanElement(descriptor, 0, value.enabled)
            }
            // compareTo gives an exact comparison in which NaN equals NaN. For example, 20.0 is
            // skipped and 19.9 is written.
            if (shouldEncodeElementDefault(descriptor, 1) || value.showBelowSaltPercent.compareTo(20.0) != 0) {
                encodeDoubleElement(descriptor, 1, value.showBelowSaltPercent)
            }
            // 1.0 / 30.0 of an hour is two minutes. The same expression is repeated in
            // deserialize, so a decoded default compares equal here and is skipped again.
            if (shouldEncodeElementDefault(descriptor, 2) || value.reshowAfterHours.compareTo(1.0 / 30.0) != 0) {
                encodeDoubleElement(descriptor, 2, value.reshowAfterHours)
            }
        }
    }

    override fun deserialize(decoder: Decoder): SaltCarouselRulesDto {
        var enabled: Boolean? = null
        var showBelowSaltPercent: Double? = null
        var reshowAfterHours: Double? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> enabled = decodeBooleanElement(descriptor, index)
                    1 -> showBelowSaltPercent = decodeDoubleElement(descriptor, index)
                    2 -> reshowAfterHours = decodeDoubleElement(descriptor, index)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return SaltCarouselRulesDto(7,
            enabled ?: true,
            showBelowSaltPercent ?: 20.0,
            reshowAfterHours ?: (1.0 / 30.0),
        )
    }
}
