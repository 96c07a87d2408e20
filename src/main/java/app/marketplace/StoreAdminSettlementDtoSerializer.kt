/*
 * Writes and reads a StoreAdminSettlementDto of three Double amounts followed by two strings, all
 * nullable and optional. serialize emits an element only when it is non-null or the format asks
 * for defaults, so a value with every field null can be written as an empty structure. deserialize
 * collects elements by index in any order and passes null for any it never saw. The five indices
 * tie the descriptor, childSerializers, serialize and deserialize together.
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
object StoreAdminSettlementDtoSerializer : GeneratedSerializer<StoreAdminSettlementDto> {
    /**
     * Indices follow declaration order: 0 storePayoutAmount, 1 platformCommission, 2
     * commissionPercent, 3 commissionMode, 4 modeShort. Reordering here without the same change
     * below would read values into the wrong fields.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminSettlementDto") {
        element("storePayoutAmount", Double.serializer().nullable.descriptor, isOptional = true)
        element("platformCommission", Double.serializer().nullable.descriptor, isOptional = true)
        element("commissionPercent", Double.serializer().nullable.descriptor, isOptional = true)
        element("commissionMode", String.serializer().nullable.descriptor, isOptional = true)
        element("modeShort", String.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Serializers must be listed in descriptor order: Double for indices 0 to 2 and String for 3
     * and 4.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun serialize(encoder: Encoder, value: StoreAdminSettlementDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Every check follows one rule: write the element when defaults are wanted or the field is
        // non-null. With defaults off, storePayoutAmount 900.0 and commissionPercent 10.0, with
        // the rest null, write just those two elements.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.storePayoutAmount != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.storePayoutAmount)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.platformCommission != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.platformCommission)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.commissionPercent != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Double.serializer(), value.commissionPercent)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.commissionMode != null) {
            // The strings follow the same nullable rule. An empty string is non-null, so it is
            // still written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.commissionMode)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.modeShort != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.modeShort)
        }
        compositeEncoder.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoreAdminSettlementDto = decoder.decodeStructure(descriptor) {
        var storePayoutAmount: Double? = null
        var platformCommission: Double? = null
        var commissionPercent: Double? = null
        var commissionMode: String? = null
        var modeShort: String? = null
        // The loop allows repeated keys; each pass overwrites the local with whatever the decoder
        // returns for that index.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> storePayoutAmount = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), storePayoutAmount)
                1 -> platformCommission = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), platformCommission)
                2 -> commissionPercent = decodeNullableSerializableElement(descriptor, 2, Double.serializer(), commissionPercent)
                3 -> commissionMode = decodeNullableSerializableElement(descriptor, 3, String.serializer(), commissionMode)
                4 -> modeShort = decodeNullableSerializableElement(descriptor, 4, String.serializer(), modeShort)
                else -> throw UnknownFieldException(index)
            }
        }
        // No field is required, so there is no MissingFieldException path; absent elements stay
        // null in the result.
        StoreAdminSettlementDto(
            storePayoutAmount = storePayoutAmount,
            platformCommission = platformCommission,
            commissionPercent = commissionPercent,
            commissionMode = commissionMode,
            modeShort = modeShort
        )
    }

}
