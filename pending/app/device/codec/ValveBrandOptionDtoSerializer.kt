/*
 * Converts ValveBrandOptionDto to and from a structure with a required string name and an optional
 * models list. serialize wraps ValveBrandOptionDto.writeSelf in beginStructure and endStructure.
 * deserialize reads elements in decoder order, records each in the seen mask, and builds the
 * object from the mask and values. The models list is decoded with
 * ValveBrandOptionDto.childSerializers[1], the same serializer that childSerializers returns for
 * that element.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.device.codec

import com.garvabex.app.data.device.ValveBrandOptionDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ValveBrandOptionDtoSerializer : GeneratedSerializer<ValveBrandOptionDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garvabex.app.data.device.ValveBrandOptionDto",
    this,
    2,
  ).apply {
    addElement("name", false)
    // true marks models optional, while name above is required (false).
    addElement("models", true)
  }

  override fun serialize(encoder: Encoder, value: ValveBrandOptionDto) {
    val output = encoder.beginStructure(descriptor)
    ValveBrandOptionDto.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): ValveBrandOptionDto {
    val input = decoder.beginStructure(descriptor)
    val serializers = ValveBrandOptionDto.childSerializers
    var index: Int
    // bit mask of the fields present in the input
    var seen = 0
    var name: String? = null
    var models: List<ValveModelDto?>? = null
    while (true) {
      index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          name = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          // The cast is unchecked because the serializer array is typed KSerializer<*>.
          models = input.decodeSerializableElement(descriptor, 1, serializers[1], models) as List<ValveModelDto?>?
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // Input with only name gives seen = 1 and models null; input with both gives 3.
    return ValveBrandOptionDto(seen, name, models)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(String.serializer(), ValveBrandOptionDto.childSerializers[1])
  }
}
