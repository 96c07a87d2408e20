/*
 * Converts BillingPaymentDto to and from kotlinx.serialization formats through a descriptor of
 * seven elements indexed in property order. serialize always writes id, and writes the others only
 * when they differ from their defaults or the encoder asks for defaults. deserialize collects
 * elements in any order, substitutes "pending" for an absent status and rejects input without id.
 * The descriptor, both methods and childSerializers must keep each property at the same index.
 */
package app.billing

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(
  kotlinx.serialization.InternalSerializationApi::class,
  kotlinx.serialization.ExperimentalSerializationApi::class,
)
internal object BillingPaymentDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<BillingPaymentDto> {
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garvabex.app.data.billing.BillingPaymentDto",
    this, 7).apply {
      // id is the only non-optional element, which is why serialize writes it unconditionally and
      // deserialize checks its bit.
      addElement("id", isOptional = false)
      addElement("planId", isOptional = true)
      addElement("interval", isOptional = true)
      addElement("status", isOptional = true)
      addElement("tbankStatus", isOptional = true)
      addElement("amountKopecks", isOptional = true)
      addElement("paymentUrl", isOptional = true)
    }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: BillingPaymentDto)  {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.planId != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          String.serializer(), value.planId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.interval != null) {
      output.encodeNullableSerializableElement(descriptor, 2,
          String.serializer(), value.interval)
    }
    // status is compared with the literal "pending", which must match the data class default for
    // the skip to hold.
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.status != "pending") {
      output.encodeStringElement(descriptor, 3, value.status)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.tbankStatus != null) {
      output.encodeNullableSerializableElement(descriptor, 4,
          String.serializer(), value.tbankStatus)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.amountKopecks != null) {
      output.encodeNullableSerializableElement(descriptor, 5,
          Int.serializer(), value.amountKopecks)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.paymentUrl != null) {
      output.encodeNullableSerializableElement(descriptor, 6,
          String.serializer(), value.paymentUrl)
    }
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BillingPaymentDto {
    val `input` = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read.
    var seen0 = 0
    // local0 is nullable so that an absent id can be detected, and the check after the loop
    // ensures it is set before !! runs.
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: Int? = null
    var local6: String? = null

    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          local0 = input.decodeStringElement(descriptor, 0)
          seen0 = seen0 or 0x1
        }
        // Nullable elements pass the value read so far as previousValue and set no presence bit,
        // since null is already their default.
        1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1,
            String.serializer(), local1)
        2 -> local2 = input.decodeNullableSerializableElement(descriptor, 2,
            String.serializer(), local2)
        3 -> {
          local3 = input.decodeStringElement(descriptor, 3)
          // 0x8 is the bit for element 3, status; without it, the default is used when the object
          // is built.
          seen0 = seen0 or 0x8
        }
        4 -> local4 = input.decodeNullableSerializableElement(descriptor, 4,
            String.serializer(), local4)
        5 -> local5 = input.decodeNullableSerializableElement(descriptor, 5,
            Int.serializer(), local5)
        6 -> local6 = input.decodeNullableSerializableElement(descriptor, 6,
            String.serializer(), local6)
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // "id" is the only required element.
    if (seen0 and 0x1 != 0x1) {
      // Throws MissingFieldException naming each element whose required bit is absent from seen0.
      // For input {"status":"paid"}, seen0 is 0x8, so id is reported.
      kotlinx.serialization.internal.throwMissingFieldException(seen0, 0x1, descriptor)
    }
    return BillingPaymentDto(
      id = local0!!,
      planId = local1,
      interval = local2,
      status = if (seen0 and 0x8 == 0) "pending" else local3!!,
      tbankStatus = local4,
      amountKopecks = local5,
      paymentUrl = local6,
    )
  }

  /**
   * Element serializers are listed in index order, with .nullable matching each nullable property.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer(),
    String.serializer().nullable,
    Int.serializer().nullable,
    String.serializer().nullable,
  )
}
