/*
 * Hand-written kotlinx.serialization serializer for BillingRefundPreviewDto with five optional
 * nullable Int fields for day counts and kopeck amounts. serialize writes each field only when it
 * is non-null or the format asks for defaults. deserialize reads fields in whatever order the
 * decoder yields them and leaves absent ones null. The indices 0 to 4 in the descriptor, in the
 * encoder calls and in the decoder's when branches must stay aligned, since each index ties one
 * name to one field.
 */
package app.billing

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
import kotlinx.serialization.encoding.encodeStructure

object BillingRefundPreviewDtoSerializer : KSerializer<BillingRefundPreviewDto> {
    /**
     * Every element is optional with a nullable Int descriptor, so input missing any field still
     * decodes; declaration order here fixes the element indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.billing.BillingRefundPreviewDto") {
        element("usedDays", Int.serializer().nullable.descriptor, isOptional = true)
        element("unusedDays", Int.serializer().nullable.descriptor, isOptional = true)
        element("totalDays", Int.serializer().nullable.descriptor, isOptional = true)
        element("paidKopecks", Int.serializer().nullable.descriptor, isOptional = true)
        element("refundKopecks", Int.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: BillingRefundPreviewDto) {
        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless the format encodes defaults; with Json encodeDefaults
            // off, usedDays = null writes no usedDays key, while usedDays = 3 writes 3.
            if (shouldEncodeElementDefault(descriptor, 0) || value.usedDays != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.usedDays)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.unusedDays != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.unusedDays)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.totalDays != null) {
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.totalDays)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.paidKopecks != null) {
                encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.paidKopecks)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.refundKopecks != null) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.refundKopecks)
            }
        }
    }

    override fun deserialize(decoder: Decoder): BillingRefundPreviewDto = decoder.decodeStructure(descriptor) {
        var usedDays: Int? = null
        var unusedDays: Int? = null
        var totalDays: Int? = null
        var paidKopecks: Int? = null
        var refundKopecks: Int? = null
        // Fields can arrive in any order; each index routes to its own variable, and an index
        // outside 0–4 throws UnknownFieldException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current value is passed as the previous one, so a repeated key is simply
                // decoded again and its later occurrence wins.
                0 -> usedDays = decodeNullableSerializableElement(descriptor, 0, Int.serializer(), usedDays)
                1 -> unusedDays = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), unusedDays)
                2 -> totalDays = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), totalDays)
                3 -> paidKopecks = decodeNullableSerializableElement(descriptor, 3, Int.serializer(), paidKopecks)
                4 -> refundKopecks = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), refundKopecks)
                else -> throw UnknownFieldException(index)
            }
        }
        // Any field never seen in the input is still null here.
        BillingRefundPreviewDto(
            usedDays = usedDays,
            unusedDays = unusedDays,
            totalDays = totalDays,
            paidKopecks = paidKopecks,
            refundKopecks = refundKopecks,
        )
    }
}
