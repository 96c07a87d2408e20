/*
 * Converts FilterCatalogDto to and from a structure with two optional list elements, functions and
 * housings. Both lists are decoded with serializers taken from FilterCatalogDto.childSerializers.
 * childSerializers here returns those same two entries, so encoding and decoding share one element
 * serializer per list. serialize delegates field writing to FilterCatalogDto.writeSelf between
 * beginStructure and endStructure.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.device.codec

import com.garvabex.app.data.device.FilterCatalogDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FilterCatalogDtoSerializer : GeneratedSerializer<FilterCatalogDto> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garvabex.app.data.device.FilterCatalogDto",
    this,
    2,
  ).apply {
    addElement("functions", true)
    addElement("housings", true)
  }

  override fun serialize(encoder: Encoder, value: FilterCatalogDto) {
    val output = encoder.beginStructure(descriptor)
    FilterCatalogDto.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FilterCatalogDto {
    val input = decoder.beginStructure(descriptor)
    // Index i of this array serves element i. Its entries are typed KSerializer<*>, hence the
    // unchecked casts below.
    val serializers = FilterCatalogDto.childSerializers
    var index: Int
    // bit mask of the fields present in the input
    var seen = 0
    var functions: List<FilterFunctionDto?>? = null
    var housings: List<FilterHousingDto?>? = null
    while (true) {
      index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          functions = input.decodeSerializableElement(descriptor, 0, serializers[0], functions) as List<FilterFunctionDto?>?
          seen = seen or 1
        }
        1 -> {
          housings = input.decodeSerializableElement(descriptor, 1, serializers[1], housings) as List<FilterHousingDto?>?
          seen = seen or 2
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // An input with only housings yields seen = 2, and functions is still null. The mask is passed
    // along, so absence shows apart from the null value.
    return FilterCatalogDto(seen, functions, housings)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    return arrayOf<KSerializer<*>>(FilterCatalogDto.childSerializers[0], FilterCatalogDto.childSerializers[1])
  }
}
