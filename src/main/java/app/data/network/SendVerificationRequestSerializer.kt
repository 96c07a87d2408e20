/*
 * Converts SendVerificationRequest to and from a kotlinx.serialization format as a structure
 * holding one required string element, email, at index 0. deserialize loops until the decoder
 * reports DECODE_DONE, stores email and sets bit 1 of a seen mask. It then checks that bit before
 * building the object.
 */
package app.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SendVerificationRequestSerializer : GeneratedSerializer<SendVerificationRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.SendVerificationRequest", this, 1).apply {
    addElement("email", false)
  }

  public override fun serialize(encoder: Encoder, `value`: SendVerificationRequest) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.email)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): SendVerificationRequest {
    var email: String? = null
    var seen = 0
    val compositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    var index = 0
    while (shouldDecode) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        CompositeDecoder.DECODE_DONE -> {
          shouldDecode = false
        }
        0 -> {
          email = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Input without an email key leaves seen at 0 and throws a missing-field error; a repeated
    // email key keeps the last value.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return SendVerificationRequest(email = email!!)
  }

  /**
   * The single entry matches element 0 of the descriptor.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer())
  }
}
