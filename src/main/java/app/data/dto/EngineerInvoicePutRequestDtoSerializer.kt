/*
 * Writes and reads EngineerInvoicePutRequestDto by hand through a two-element class descriptor,
 * with index 0 for invoiceLines and index 1 for paymentStatus. serialize always writes the list,
 * and writes the status only when it is not null or the format asks for defaults. deserialize
 * collects whichever keys arrive, in any order, and then rejects input that lacks invoiceLines.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object EngineerInvoicePutRequestDtoSerializer : KSerializer<EngineerInvoicePutRequestDto> {
    /**
     * Element order here fixes the indices used in serialize and deserialize, so reordering the
     * elements must be mirrored in both methods.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerInvoicePutRequestDto") {
            element("invoiceLines", ListSerializer(ServiceInvoiceLineDtoSerializer).descriptor)
            element("paymentStatus", String.serializer().nullable.descriptor, isOptional = true)
        }

    override fun serialize(encoder: Encoder, value: EngineerInvoicePutRequestDto) {
        encoder.beginStructure(descriptor).run {
            encodeSerializableElement(
                descriptor,
                0,
                ListSerializer(ServiceInvoiceLineDtoSerializer),
                value.invoiceLines,
            )
            // Json sets encodeDefaults to false by default, so a null status is left out entirely;
            // with encodeDefaults on, it is written as null.
            if (shouldEncodeElementDefault(descriptor, 1) || value.paymentStatus != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.paymentStatus)
            }
            endStructure(descriptor)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): EngineerInvoicePutRequestDto {
        return decoder.beginStructure(descriptor).run {
            var invoiceLines: List<ServiceInvoiceLineDto>? = null
            var paymentStatus: String? = null
            // Битовая маска прочитанных полей.
            var seen = 0
            // Reads elements until decodeElementIndex returns -1 (DECODE_DONE); any index other
            // than 0, 1 or -1 throws.
            loop@ while (true) {
                when (val idx = decodeElementIndex(descriptor)) {
                    0 -> {
                        invoiceLines = decodeSerializableElement(
                            descriptor,
                            0,
                            ListSerializer(ServiceInvoiceLineDtoSerializer),
                            invoiceLines,
                        )
                        // Bit 1 marks invoiceLines as read and bit 2 marks paymentStatus; only bit
                        // 1 is checked below.
                        seen = seen or 1
                    }
                    1 -> {
                        paymentStatus = decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            paymentStatus,
                        )
                        seen = seen or 2
                    }
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $idx")
                }
            }
            endStructure(descriptor)
            // Поле invoiceLines обязательно.
            if ((seen and 1) != 1) {
                // Throws MissingFieldException for the required bits that are unset. For a body
                // holding only paymentStatus, seen is 2, and 2 and 1 is 0, so invoiceLines is
                // reported.
                throwMissingFieldException(seen, 1, descriptor)
            }
            // invoiceLines!! cannot fail here, because bit 1 is set only right after the list is
            // assigned.
            EngineerInvoicePutRequestDto(
                invoiceLines = invoiceLines!!,
                paymentStatus = paymentStatus,
            )
        }
    }
}
