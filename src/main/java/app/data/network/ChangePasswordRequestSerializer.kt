/*
 * Converts ChangePasswordRequest to and from a kotlinx.serialization format as two elements: an
 * optional, nullable currentPassword at index 0 and a required newPassword at index 1. The
 * descriptor marks only index 0 as optional, and the decode mask matches that by requiring just
 * the newPassword bit. Encoding and decoding both use the same descriptor indices that
 * childSerializers lists in order.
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
object ChangePasswordRequestSerializer : GeneratedSerializer<ChangePasswordRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.ChangePasswordRequest", this, 2).apply {
    addElement("currentPassword", true)
    addElement("newPassword", false)
  }

  public override fun serialize(encoder: Encoder, `value`: ChangePasswordRequest) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    // A null currentPassword is written only when the format is set to encode defaults; otherwise
    // the key is left out.
    if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.currentPassword != null)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.currentPassword)
    compositeEncoder.encodeStringElement(descriptor, 1, value.newPassword)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): ChangePasswordRequest {
    var currentPassword: String? = null
    var newPassword: String? = null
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
          currentPassword = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, String.serializer(), currentPassword)
          seen = seen or 1
        }
        1 -> {
          newPassword = compositeDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Only bit 2 is checked: input {"newPassword":"x"} gives seen 2, passes, and currentPassword
    // stays null; input without newPassword gives seen 0 or 1 and throws a missing-field error.
    if ((seen and 2) != 2) throwMissingFieldException(seen, 2, descriptor)
    return ChangePasswordRequest(
        currentPassword = currentPassword,
        newPassword = newPassword!!,
        )
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    // Index 0 is wrapped as nullable to match the nullable element encoded in serialize.
    return arrayOf(String.serializer().nullable, String.serializer())
  }
}
