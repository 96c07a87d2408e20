/*
 * Converts OrderDto.OrderPaymentGatewayDto to and from any kotlinx.serialization format, handling
 * five nullable String fields. The descriptor fixes each field's element index, from provider at 0
 * to paymentStatusRaw at 4. Serialize, deserialize and childSerializers all rely on that same
 * order, so adding or reordering a field means changing all four places together. Writing skips
 * null fields unless the format asks for defaults, and reading collects fields in whatever order
 * the decoder yields them, leaving absent ones null.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object OrderPaymentGatewayDtoSerializer : GeneratedSerializer<OrderDto.OrderPaymentGatewayDto> {
  /**
   * The true flag marks every element optional, so input may omit any of them, and each element's
   * index follows the order of the addElement calls below.
   */
  override val descriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.OrderDto.OrderPaymentGatewayDto", this, 5).apply {
    this.addElement("provider", true)
    this.addElement("flow", true)
    this.addElement("paymentId", true)
    this.addElement("paymentUrl", true)
    this.addElement("paymentStatusRaw", true)
  }

  override fun serialize(encoder: Encoder, `value`: OrderDto.OrderPaymentGatewayDto) {
    val descriptor = this.descriptor
    val compositeOutput = encoder.beginStructure(descriptor)
    // Null is the default for every field here, so with a format that does not encode defaults a
    // null provider writes nothing, while a value such as "card" is written.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.provider != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), `value`.provider)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.flow != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 1, String.serializer(), `value`.flow)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || `value`.paymentId != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.paymentId)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || `value`.paymentUrl != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 3, String.serializer(), `value`.paymentUrl)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || `value`.paymentStatusRaw != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 4, String.serializer(), `value`.paymentStatusRaw)
    }
    // endStructure closes the structure opened by beginStructure and must come after every element
    // has been written.
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): OrderDto.OrderPaymentGatewayDto {
    val descriptor = this.descriptor
    val compositeInput = decoder.beginStructure(descriptor)
    var local0: String? = null
    var local1: String? = null
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var index = 0
    var done = false
    // decodeElementIndex returns -1 once no elements remain, which ends the loop; elements may
    // arrive in any order, so each branch assigns only its own local.
    loop@ while (!done) {
      index = compositeInput.decodeElementIndex(descriptor)
      // Any index outside 0 to 4 stops decoding with UnknownFieldException.
      when (index) {
        -1 -> done = true
        0 -> {
          // The current local is handed to the decoder as the previous value, which matters only
          // when the same key appears more than once.
          local0 = compositeInput.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
        }
        1 -> {
          local1 = compositeInput.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
        }
        2 -> {
          local2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
        }
        3 -> {
          local3 = compositeInput.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
        }
        4 -> {
          local4 = compositeInput.decodeNullableSerializableElement(descriptor, 4, String.serializer(), local4)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // Fields never seen in the input reach the constructor as null, so input holding only
    // paymentId gives a DTO whose other four fields are null.
    return OrderDto.OrderPaymentGatewayDto(
      provider = local0,
      flow = local1,
      paymentId = local2,
      paymentUrl = local3,
      paymentStatusRaw = local4
    )
  }

  /**
   * One nullable String serializer per element, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable
  )
}
