/*
 * Converts ResetPasswordRequest to and from a kotlinx.serialization format as three required
 * string elements, email, code and newPassword, at indices 0, 1 and 2. serialize writes them in
 * index order inside one structure. deserialize accepts them in any order the decoder reports and
 * sets bits 1, 2 and 4 of a seen mask as each arrives. It builds the object only after checking
 * that all three bits are present.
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
object ResetPasswordRequestSerializer : GeneratedSerializer<ResetPasswordRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.ResetPasswordRequest", this, 3).apply {
    addElement("email", false)
    addElement("code", false)
    addElement("newPassword", false)
  }

  public override fun serialize(encoder: Encoder, `value`: ResetPasswordRequest) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.email)
    compositeEncoder.encodeStringElement(descriptor, 1, value.code)
    compositeEncoder.encodeStringElement(descriptor, 2, value.newPassword)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): ResetPasswordRequest {
    var email: String? = null
    var code: String? = null
    var newPassword: String? = null
    var seen = 0
    val compositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    var index = 0
    while (shouldDecode) {
      index = compositeDecoder.decodeElementIndex(descriptor)
      when (index) {
        // DECODE_DONE ends the loop once the decoder has no more elements for this structure.
        CompositeDecoder.DECODE_DONE -> {
          shouldDecode = false
        }
        0 -> {
          email = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          code = compositeDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          newPassword = compositeDecoder.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // If code is missing, seen is 1 or 4, which is 5, and 5 and 7 is 5, so a missing-field error
    // is thrown instead of failing on a non-null assertion.
    if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
    return ResetPasswordRequest(
        email = email!!,
        code = code!!,
        newPassword = newPassword!!,
        )
  }

  /**
   * Serializers are listed in the same index order as the descriptor elements.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer(), String.serializer())
  }
}
