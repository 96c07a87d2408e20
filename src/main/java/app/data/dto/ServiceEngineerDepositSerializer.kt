/*
 * Hand-written KSerializer for ServiceEngineerDepositDto that maps its eight nullable properties
 * to descriptor indices 0 through 7 in constructor order. deserialize starts every value at null,
 * fills whichever keys appear until DECODE_DONE, and then calls the constructor by position.
 * serialize walks the same indices and skips null values unless the format asks for defaults.
 * Because every element is optional, any subset of keys decodes without error, including an empty
 * object.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.serializer

object ServiceEngineerDepositSerializer : KSerializer<ServiceEngineerDepositDto> {
  /**
   * The order of these elements fixes the indices matched in deserialize and serialize, so
   * inserting or reordering one means renumbering both.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerDepositDto") {
    element("requiredRub", serialDescriptor<Int?>(), isOptional = true)
    element("balanceRub", serialDescriptor<Double?>(), isOptional = true)
    element("capturedRub", serialDescriptor<Double?>(), isOptional = true)
    element("acquiringRub", serialDescriptor<Double?>(), isOptional = true)
    element("status", serialDescriptor<String?>(), isOptional = true)
    element("paymentUrl", serialDescriptor<String?>(), isOptional = true)
    element("paidAt", serialDescriptor<String?>(), isOptional = true)
    element("held", serialDescriptor<Boolean?>(), isOptional = true)
  }

  /**
   * Every element is optional, so no presence mask is kept, and a key that never arrives leaves
   * its local at null.
   */
  override fun deserialize(decoder: Decoder): ServiceEngineerDepositDto = decoder.decodeStructure(descriptor) {
    var requiredRub: Int? = null
    var balanceRub: Double? = null
    var capturedRub: Double? = null
    var acquiringRub: Double? = null
    var status: String? = null
    var paymentUrl: String? = null
    var paidAt: String? = null
    var held: Boolean? = null
    // Each pass asks the decoder for the index of the next key present, and an index with no
    // branch below raises UnknownFieldException.
    loop@ while (true) {
      when (val i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // requiredRub is the only Int element, while indices 1 to 3 use Double; each serializer
          // must agree with both the DTO property type and its descriptor entry.
          requiredRub = decodeNullableSerializableElement(descriptor, 0, serializer<Int>(), requiredRub)
        }
        1 -> {
          balanceRub = decodeNullableSerializableElement(descriptor, 1, serializer<Double>(), balanceRub)
        }
        2 -> {
          capturedRub = decodeNullableSerializableElement(descriptor, 2, serializer<Double>(), capturedRub)
        }
        3 -> {
          acquiringRub = decodeNullableSerializableElement(descriptor, 3, serializer<Double>(), acquiringRub)
        }
        4 -> {
          status = decodeNullableSerializableElement(descriptor, 4, serializer<String>(), status)
        }
        5 -> {
          paymentUrl = decodeNullableSerializableElement(descriptor, 5, serializer<String>(), paymentUrl)
        }
        6 -> {
          paidAt = decodeNullableSerializableElement(descriptor, 6, serializer<String>(), paidAt)
        }
        7 -> {
          // held is the last element at index 7, so a new property would take index 8 here, in the
          // descriptor and in serialize.
          held = decodeNullableSerializableElement(descriptor, 7, serializer<Boolean>(), held)
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // Arguments are passed by position, so their order must equal the constructor's parameter
    // order.
    ServiceEngineerDepositDto(requiredRub, balanceRub, capturedRub, acquiringRub, status, paymentUrl, paidAt, held)
  }

  /**
   * Example: a value with only held = true set and default encoding off writes a single held
   * element, because the other seven checks see null.
   */
  override fun serialize(encoder: Encoder, value: ServiceEngineerDepositDto) = encoder.encodeStructure(descriptor) {
    if (shouldEncodeElementDefault(descriptor, 0) || value.requiredRub != null) encodeNullableSerializableElement(descriptor, 0, serializer<Int>(), value.requiredRub)
    if (shouldEncodeElementDefault(descriptor, 1) || value.balanceRub != null) encodeNullableSerializableElement(descriptor, 1, serializer<Double>(), value.balanceRub)
    if (shouldEncodeElementDefault(descriptor, 2) || value.capturedRub != null) encodeNullableSerializableElement(descriptor, 2, serializer<Double>(), value.capturedRub)
    if (shouldEncodeElementDefault(descriptor, 3) || value.acquiringRub != null) encodeNullableSerializableElement(descriptor, 3, serializer<Double>(), value.acquiringRub)
    if (shouldEncodeElementDefault(descriptor, 4) || value.status != null) encodeNullableSerializableElement(descriptor, 4, serializer<String>(), value.status)
    if (shouldEncodeElementDefault(descriptor, 5) || value.paymentUrl != null) encodeNullableSerializableElement(descriptor, 5, serializer<String>(), value.paymentUrl)
    if (shouldEncodeElementDefault(descriptor, 6) || value.paidAt != null) encodeNullableSerializableElement(descriptor, 6, serializer<String>(), value.paidAt)
    if (shouldEncodeElementDefault(descriptor, 7) || value.held != null) encodeNullableSerializableElement(descriptor, 7, serializer<Boolean>(), value.held)
  }
}
