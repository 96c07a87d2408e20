/*
 * Converts AddDeviceRequest to and from a structure with one required string element, code.
 * serialize opens the structure, lets AddDeviceRequest.writeSelf write the element, then closes
 * it. deserialize reads elements in whatever order the decoder reports them. It builds the object
 * from a presence mask plus the decoded value.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.codec

import com.garvabex.app.data.device.AddDeviceRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddDeviceRequestSerializer : GeneratedSerializer<AddDeviceRequest> {
  /**
   * The count of 1 must equal the number of addElement calls below. Passing this lets the
   * descriptor take its element descriptors from childSerializers.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garvabex.app.data.device.AddDeviceRequest",
    this,
    1,
  ).apply {
    // false marks code as required, not optional.
    addElement("code", false)
  }

  override fun serialize(encoder: Encoder, value: AddDeviceRequest) {
    val output = encoder.beginStructure(descriptor)
    AddDeviceRequest.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddDeviceRequest {
    val input = decoder.beginStructure(descriptor)
    var index: Int
    // bit mask of the fields present in the input
    var seen = 0
    var code: String? = null
    while (true) {
      index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          code = input.decodeStringElement(descriptor, 0)
          // With a single element the mask is set directly rather than OR-ed. 1 means code was
          // read; 0 means it never appeared and code stays null.
          seen = 1
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return AddDeviceRequest(seen, code)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(String.serializer())
  }
}
