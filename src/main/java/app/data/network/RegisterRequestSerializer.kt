/*
 * Converts RegisterRequest to and from a kotlinx.serialization format as four elements: email,
 * password and username as required strings at indices 0 to 2, and a nullable inviteCode at index
 * 3 that the descriptor marks optional. Decoding tracks each element in a bitmask with bits 1, 2,
 * 4 and 8, and only the first three bits are required, so inviteCode may be absent. The descriptor
 * order, the encode order, the decode branches and childSerializers all share the same indices.
 */
package app.data.network

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object RegisterRequestSerializer : GeneratedSerializer<RegisterRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.RegisterRequest", this, 4).apply {
    addElement("email", false)
    addElement("password", false)
    addElement("username", false)
    addElement("inviteCode", true)
  }

  public override fun serialize(encoder: Encoder, `value`: RegisterRequest) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.email)
    compositeEncoder.encodeStringElement(descriptor, 1, value.password)
    compositeEncoder.encodeStringElement(descriptor, 2, value.username)
    // A null inviteCode is written only if the format encodes defaults; otherwise the key is
    // omitted.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.inviteCode != null)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.inviteCode)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): RegisterRequest {
    var inviteCode: String? = null
    var email: String? = null
    var password: String? = null
    var username: String? = null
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
        1 -> {
          password = compositeDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          username = compositeDecoder.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          inviteCode = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), inviteCode)
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Mask 7 leaves out bit 8: input with email, password and username but no inviteCode gives
    // seen 7 and passes, and inviteCode stays null, the same as the class default.
    if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
    return RegisterRequest(
        email = email!!,
        password = password!!,
        username = username!!,
        inviteCode = inviteCode,
        )
  }

  /**
   * The fourth serializer is nullable to match element 3; entries must stay in descriptor index
   * order.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer(), String.serializer(),
        String.serializer().nullable)
  }
}
