/*
 * Converts CheckoutPaymentStatusDto to and from a structured format by hand. The descriptor fixes
 * the element names and their indices 0 to 2. deserialize reads elements in whatever order the
 * decoder yields them into local variables, then builds the DTO once the decoder signals the end.
 * serialize writes them back in index order. Every element is optional and nullable, so a missing
 * key leaves null, and a null property is left out of the output unless the format asks for
 * defaults.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object CheckoutPaymentStatusDtoSerializer : KSerializer<CheckoutPaymentStatusDto> {
    /**
     * The element order here sets the indices used by the when branches and the encode calls, so
     * reordering or inserting an element without renumbering both methods would put values under
     * the wrong fields.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.CheckoutPaymentStatusDto") {
        element("paymentId", String.serializer().nullable.descriptor, isOptional = true)
        element("statusRaw", String.serializer().nullable.descriptor, isOptional = true)
        element("status", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): CheckoutPaymentStatusDto {
        return decoder.decodeStructure(descriptor) {
            var paymentId: String? = null
            var statusRaw: String? = null
            var status: String? = null
            while (true) {
                // A key repeated in the input overwrites the earlier value, and any index that is
                // neither 0 to 2 nor DECODE_DONE raises UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> paymentId = decodeNullableSerializableElement(descriptor, 0, String.serializer(), paymentId)
                    1 -> statusRaw = decodeNullableSerializableElement(descriptor, 1, String.serializer(), statusRaw)
                    2 -> status = decodeNullableSerializableElement(descriptor, 2, String.serializer(), status)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
            CheckoutPaymentStatusDto(paymentId = paymentId, statusRaw = statusRaw, status = status)
        }
    }

    override fun serialize(encoder: Encoder, value: CheckoutPaymentStatusDto) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault reports whether the format wants default values written.
            // When it does not, a DTO with only paymentId set is written as that single element
            // and reads back with both status fields null.
            if (shouldEncodeElementDefault(descriptor, 0) || value.paymentId != null)
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.paymentId)
            if (shouldEncodeElementDefault(descriptor, 1) || value.statusRaw != null)
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.statusRaw)
            if (shouldEncodeElementDefault(descriptor, 2) || value.status != null)
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.status)
        }
    }
}
