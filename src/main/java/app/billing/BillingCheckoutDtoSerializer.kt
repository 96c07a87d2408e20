/*
 * A hand-written kotlinx serializer for BillingCheckoutDto. It reads the eight fields by
 * descriptor index into nullable locals, then builds the DTO. paymentId is the only required
 * element, and deserialize fails through requireNotNull when it is missing. status becomes
 * "pending" when absent, and the other optional fields stay null. serialize mirrors this: it
 * writes paymentId every time and skips fields equal to their defaults unless the encoder requests
 * defaults.
 */
package app.billing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object BillingCheckoutDtoSerializer : KSerializer<BillingCheckoutDto> {
    /**
     * Element order sets the indices 0 to 7 used in both deserialize and serialize. Reordering
     * here without updating both breaks the field mapping.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.billing.BillingCheckoutDto") {
        element<String>("paymentId", isOptional = false)
        element<String?>("tbankPaymentId", isOptional = true)
        element<String?>("paymentUrl", isOptional = true)
        // status is a non-null String yet optional, so its absence is filled with "pending" after
        // decoding rather than left null.
        element<String>("status", isOptional = true)
        element<String?>("tbankStatus", isOptional = true)
        element<String?>("planId", isOptional = true)
        element<String?>("interval", isOptional = true)
        element<Int?>("amountKopecks", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BillingCheckoutDto {
        // Every local starts as null so an absent field can be told apart from a decoded value.
        var paymentId: String? = null
        var tbankPaymentId: String? = null
        var paymentUrl: String? = null
        var status: String? = null
        var tbankStatus: String? = null
        var planId: String? = null
        var interval: String? = null
        var amountKopecks: Int? = null

        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    // paymentId and status go through decodeStringElement, while the nullable
                    // fields use decodeNullableSerializableElement.
                    0 -> paymentId = decodeStringElement(descriptor, index)
                    1 -> tbankPaymentId = decodeNullableSerializableElement(descriptor, index, String.serializer(), tbankPaymentId)
                    2 -> paymentUrl = decodeNullableSerializableElement(descriptor, index, String.serializer(), paymentUrl)
                    3 -> status = decodeStringElement(descriptor, index)
                    4 -> tbankStatus = decodeNullableSerializableElement(descriptor, index, String.serializer(), tbankStatus)
                    5 -> planId = decodeNullableSerializableElement(descriptor, index, String.serializer(), planId)
                    6 -> interval = decodeNullableSerializableElement(descriptor, index, String.serializer(), interval)
                    7 -> amountKopecks = decodeNullableSerializableElement(descriptor, index, Int.serializer(), amountKopecks)
                    else -> throw SerializationException("Unknown index $index")
                }
            }
        }

        // If index 0 never arrived, requireNotNull throws IllegalArgumentException with the
        // message "paymentId". A payload without paymentId therefore fails here, after the whole
        // structure has been read.
        return BillingCheckoutDto(
            paymentId = requireNotNull(paymentId) { "paymentId" },
            tbankPaymentId = tbankPaymentId,
            paymentUrl = paymentUrl,
            status = status ?: "pending",
            tbankStatus = tbankStatus,
            planId = planId,
            interval = interval,
            amountKopecks = amountKopecks,
        )
    }

    override fun serialize(encoder: Encoder, value: BillingCheckoutDto) {
        encoder.encodeStructure(descriptor) {
            // paymentId is required, so it is always written, with no default check.
            encodeStringElement(descriptor, 0, value.paymentId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.tbankPaymentId != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.tbankPaymentId)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.paymentUrl != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.paymentUrl)
            }
            // Only a non-default status is written. For example, status "pending" with defaults
            // off is omitted and decodes back to "pending".
            if (shouldEncodeElementDefault(descriptor, 3) || value.status != "pending") {
                encodeStringElement(descriptor, 3, value.status)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.tbankStatus != null) {
                encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.tbankStatus)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.planId != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.planId)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.interval != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.interval)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.amountKopecks != null) {
                encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.amountKopecks)
            }
        }
    }
}
