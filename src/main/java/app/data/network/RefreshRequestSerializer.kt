/*
 * Converts RefreshRequest to and from a kotlinx.serialization format as a structure with one
 * required string element, refreshToken, at index 0. serialize writes that element between
 * beginStructure and endStructure. deserialize loops over the indices the decoder reports until
 * DECODE_DONE, stores the string and sets bit 1 of a seen mask.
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
object RefreshRequestSerializer : GeneratedSerializer<RefreshRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
      "com.garvabex.app.data.network.RefreshRequest", this, 1).apply {
    addElement("refreshToken", false)
  }

  public override fun serialize(encoder: Encoder, `value`: RefreshRequest) {
    val compositeEncoder = encoder.beginStructure(descriptor)
    compositeEncoder.encodeStringElement(descriptor, 0, value.refreshToken)
    compositeEncoder.endStructure(descriptor)
  }

  public override fun deserialize(decoder: Decoder): RefreshRequest {
    var refreshToken: String? = null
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
          // If the key appears more than once, the last value read wins.
          refreshToken = compositeDecoder.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeDecoder.endStructure(descriptor)
    // Input with no refreshToken leaves seen at 0, so a missing-field error is thrown before the
    // non-null assertion below.
    if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
    return RefreshRequest(refreshToken = refreshToken!!)
  }

  public override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf(String.serializer())
  }
}
