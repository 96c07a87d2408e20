/*
 * Converts AuthResponseDto to and from any kotlinx.serialization format as a structure of three
 * required elements: two strings and a nested user written with UserDtoSerializer. The descriptor
 * fixes the element names and their indices 0 to 2. serialize, deserialize and childSerializers
 * all address elements by those same indices, so reordering one without the others breaks the
 * mapping. Decoding reads elements in whatever order the format reports them and records each one
 * in a bitmask before the object is built.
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
object AuthResponseDtoSerializer : GeneratedSerializer<AuthResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.AuthResponseDto", this, 3).apply {
    addElement("accessToken", false)
    addElement("refreshToken", false)
    addElement("user", false)
  }

  public override fun serialize(encoder: Encoder, `value`: AuthResponseDto) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.accessToken)
    compositeEncoder.encodeStringElement(descriptor, 1, value.refreshToken)
    compositeEncoder.encodeSerializableElement(descriptor, 2, UserDtoSerializer, value.user)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): AuthResponseDto {
    var accessToken: String? = null
    var refreshToken: String? = null
    var user: UserDto? = null
    // Bits 1, 2 and 4 mark accessToken, refreshToken and user as read; a repeated key only
    // overwrites the stored value.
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
          accessToken = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          refreshToken = compositeDecoder.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          user = compositeDecoder.decodeSerializableElement(descriptor, 2, UserDtoSerializer, user)
          seen = seen or 4
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // All three bits are required: input holding only accessToken and user gives seen 5, and 5 and
    // 7 is 5, not 7, so a missing-field error is thrown before the non-null assertions below run.
    if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
    return AuthResponseDto(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!,
        user = user!!,
        )
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer(), UserDtoSerializer)
  }
}
