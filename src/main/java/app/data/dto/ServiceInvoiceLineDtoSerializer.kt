/*
 * Encodes and decodes ServiceInvoiceLineDto as an object with three required elements, title,
 * quantity and unitPriceRub, at indices 0 to 2. serialize writes all three with primitive element
 * calls and no default checks. deserialize reads keys in any order into locals, marks each one in
 * a bitmask and throws unless all three were present.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

object ServiceInvoiceLineDtoSerializer : KSerializer<ServiceInvoiceLineDto> {
    /**
     * Indices 0, 1 and 2 here must match the element calls in both serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceInvoiceLineDto") {
            element("title", String.serializer().descriptor)
            element("quantity", Int.serializer().descriptor)
            element("unitPriceRub", Int.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: ServiceInvoiceLineDto) {
        encoder.beginStructure(descriptor).run {
            encodeStringElement(descriptor, 0, value.title)
            encodeIntElement(descriptor, 1, value.quantity)
            encodeIntElement(descriptor, 2, value.unitPriceRub)
            endStructure(descriptor)
        }
    }

    @OptIn(InternalSerializationApi::class)
    override fun deserialize(decoder: Decoder): ServiceInvoiceLineDto {
        return decoder.beginStructure(descriptor).run {
            var title: String? = null
            // quantity and unitRub start at 0 only as placeholders. The mask check below rejects
            // input that never set them, so a 0 in the result came from the input itself.
            var quantity = 0
            var unitRub = 0
            // Битовая маска прочитанных полей.
            var seen = 0
            loop@ while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> {
                        title = decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        quantity = decodeIntElement(descriptor, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        unitRub = decodeIntElement(descriptor, 2)
                        seen = seen or 4
                    }
                    -1 -> break@loop
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
            endStructure(descriptor)
            // Все три поля обязательны.
            if ((seen and 7) != 7) {
                // A line with title and quantity but no unitPriceRub gives seen 3, and 3 and 7 is
                // 3, not 7, so unitPriceRub is reported as missing.
                throwMissingFieldException(seen, 7, descriptor)
            }
            // The local unitRub feeds the unitPriceRub property.
            ServiceInvoiceLineDto(
                title = title!!,
                quantity = quantity,
                unitPriceRub = unitRub,
            )
        }
    }
}
