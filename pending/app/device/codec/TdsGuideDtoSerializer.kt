/*
 * Converts TdsGuideDto to and from a structure of four optional elements: two strings, the double
 * barMaxPpm and a bands list. serialize surrounds TdsGuideDto.write with beginStructure and
 * endStructure. deserialize collects each element the decoder reports, marks it in seen, and hands
 * the mask plus values to the constructor. Only the bands list uses the shared serializer array
 * from TdsGuideDto.childSerializers; the scalar elements use direct string and double decoding.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.device.codec

import com.garvabex.app.data.device.TdsGuideDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object TdsGuideDtoSerializer : GeneratedSerializer<TdsGuideDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garvabex.app.data.device.TdsGuideDto",
    this,
    4,
  ).apply {
    addElement("aboutTitle", true)
    addElement("aboutBody", true)
    addElement("barMaxPpm", true)
    addElement("bands", true)
  }

  override fun serialize(encoder: Encoder, value: TdsGuideDto) {
    val output = encoder.beginStructure(descriptor)
    TdsGuideDto.write(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): TdsGuideDto {
    val input = decoder.beginStructure(descriptor)
    val serializers = TdsGuideDto.childSerializers
    var index: Int
    // bit mask of the fields present in the input
    var seen = 0
    var aboutTitle: String? = null
    var aboutBody: String? = null
    // Stays 0.0 when barMaxPpm is absent. Bit 4 of seen then stays clear, and that is the only
    // sign it was missing.
    var barMaxPpm: Double = 0.0
    var bands: List<TdsBandInfo?>? = null
    while (true) {
      index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          aboutTitle = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          aboutBody = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          barMaxPpm = input.decodeDoubleElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          // Only index 3 is read from the companion array. This matches childSerializers below,
          // where the other three entries are built-in serializers.
          bands = input.decodeSerializableElement(descriptor, 3, serializers[3], bands) as List<TdsBandInfo?>?
          seen = seen or 8
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Example: input with only aboutTitle and bands gives seen = 1 or 8 = 9.
    return TdsGuideDto(seen, aboutTitle, aboutBody, barMaxPpm, bands)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      Double.serializer(),
      TdsGuideDto.childSerializers[3],
    )
  }
}
