/*
 * Serializer for OrderPaymentInfoDto, whose two elements, a boolean and a string, are both
 * required. deserialize records which keys it has read in a bitmask and throws a missing-field
 * exception before construction if either is absent. serialize always writes both fields, so
 * output always has both keys.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object OrderPaymentInfoDtoSerializer : GeneratedSerializer<OrderPaymentInfoDto> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.marketplace.OrderPaymentInfoDto") {
      // Not optional, so the descriptor itself reports both keys as required.
      element<Boolean>("isPaid", isOptional = false)
      element<String>("paidVia", isOptional = false)
    }

  override fun deserialize(decoder: Decoder): OrderPaymentInfoDto {
    var isPaid: Boolean = false
    var paidVia: String? = null
    // Bit 1 marks isPaid and bit 2 marks paidVia. For example, input with only isPaid leaves seen
    // at 1, and 1 and 3 is 1, not 3, so decoding fails.
    var seen = 0

    decoder.decodeStructure(descriptor) {
      while (true) {
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> {
            // A repeated key overwrites the value; the bit is already set, so this has no effect
            // on the check.
            isPaid = decodeBooleanElement(descriptor, 0)
            seen = seen or 1
          }
          1 -> {
            paidVia = decodeStringElement(descriptor, 1)
            seen = seen or 2
          }
          else -> throw UnknownFieldException(idx)
        }
      }
    }

    // Both fields are required.
    if ((seen and 3) != 3) {
      // Passes the seen and expected masks so the exception can name the missing keys.
      throwMissingFieldException(seen, 3, descriptor)
    }

    return OrderPaymentInfoDto(
      isPaid = isPaid,
      paidVia = paidVia!!
    )
  }

  override fun serialize(encoder: Encoder, value: OrderPaymentInfoDto) {
    encoder.encodeStructure(descriptor) {
      // No default check: both elements are required, so they are written unconditionally.
      encodeBooleanElement(descriptor, 0, value.isPaid)
      encodeStringElement(descriptor, 1, value.paidVia)
    }
  }

  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Boolean.serializer(),
      String.serializer()
    )
}
