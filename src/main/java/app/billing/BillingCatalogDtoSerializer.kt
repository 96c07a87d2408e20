/*
 * A hand-written kotlinx serializer for BillingCatalogDto. It decodes the fields by index into
 * local variables and builds the object once the structure ends. The descriptor's element order
 * fixes indices 0 to 2, and both deserialize and serialize rely on those indices, so all three
 * must change together. Missing fields fall back to false or an empty list. serialize skips values
 * equal to those defaults unless the format asks for defaults.
 */
package app.billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object BillingCatalogDtoSerializer : KSerializer<BillingCatalogDto> {
    /**
     * Every element is optional, so an empty object decodes to enabled=false,
     * tbankConfigured=false and no plans.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.billing.BillingCatalogDto") {
        element<Boolean>("enabled", isOptional = true)
        element<Boolean>("tbankConfigured", isOptional = true)
        element("plans", ListSerializer(BillingPlanDto.serializer()).descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BillingCatalogDto {
        var enabled = false
        var tbankConfigured = false
        var plans: List<BillingPlanDto>? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                // Indices follow the descriptor order, and any index beyond 2 throws
                // SerializationException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> enabled = decodeBooleanElement(descriptor, index)
                    1 -> tbankConfigured = decodeBooleanElement(descriptor, index)
                    // The prior value is passed as previousValue, which only matters if the key
                    // appears more than once.
                    2 -> plans = decodeSerializableElement(descriptor, index, ListSerializer(BillingPlanDto.serializer()), plans)
                    else -> throw SerializationException("Unknown key")
                }
            }
        }

        // A null plans means the key never arrived, so it becomes an empty list.
        return BillingCatalogDto(
            enabled = enabled,
            tbankConfigured = tbankConfigured,
            plans = plans ?: emptyList(),
        )
    }

    override fun serialize(encoder: Encoder, value: BillingCatalogDto) {
        encoder.encodeStructure(descriptor) {
            // A default-valued field is omitted unless shouldEncodeElementDefault says otherwise.
            // For example, enabled=false with defaults off writes nothing for index 0.
            if (shouldEncodeElementDefault(descriptor, 0) || value.enabled != false) {
                encodeBooleanElement(descriptor, 0, value.enabled)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.tbankConfigured != false) {
                encodeBooleanElement(descriptor, 1, value.tbankConfigured)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.plans != emptyList<BillingPlanDto>()) {
                encodeSerializableElement(descriptor, 2, ListSerializer(BillingPlanDto.serializer()), value.plans)
            }
        }
    }
}
