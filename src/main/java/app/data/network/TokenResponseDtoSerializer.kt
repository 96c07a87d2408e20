/*
 * Converts TokenResponseDto to and from a kotlinx.serialization format as two required string
 * elements, accessToken at index 0 and refreshToken at index 1. serialize writes both in index
 * order inside one structure. deserialize reads them in whatever order the decoder reports and
 * marks bits 1 and 2 of a seen mask. It checks the mask before the non-null assertions build the
 * object.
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
object TokenResponseDtoSerializer : GeneratedSerializer<TokenResponseDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.TokenResponseDto", this, 2).apply {
    addElement("accessToken", false)
    addElement("refreshToken", false)
  }

  public override fun serialize(encoder: Encoder, `value`: TokenResponseDto) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.accessToken)
    compositeEncoder.encodeStringElement(descriptor, 1, value.refreshToken)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): TokenResponseDto {
    var accessToken: String? = null
    var refreshToken: String? = null
    var seen = 0
    val compositeDecoder = decoder.beginStructure(descriptor)
    var shouldDecode = true
    var index = 0
    while (shouldDecode) {
      // A repeated key overwrites the token read earlier.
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
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Mask 3 requires both tokens: input with only accessToken gives seen 1, and 1 and 3 is 1, so
    // a missing-field error is thrown.
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    return TokenResponseDto(
        accessToken = accessToken!!,
        refreshToken = refreshToken!!,
        )
  }

  /**
   * Entries follow descriptor index order; changing either side alone misaligns the elements.
   */
  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer(), String.serializer())
  }
}
