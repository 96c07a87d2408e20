/*
 * Converts AddFilterRequest to and from a structure of six elements. Five are required: four
 * strings and the double cartridgeCapacityLiters. The sixth, name, is optional and nullable.
 * serialize brackets AddFilterRequest.writeSelf between beginStructure and endStructure.
 * deserialize loops over the indices the decoder reports, stores each value and sets its bit in
 * seen, then passes the mask and all values to the constructor. Element positions in the
 * descriptor, the when branches and childSerializers must stay in the same order.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.device.codec

import com.garvabex.app.data.device.AddFilterRequest
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddFilterRequestSerializer : GeneratedSerializer<AddFilterRequest> {
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "com.garvabex.app.data.device.AddFilterRequest",
    this,
    6,
  ).apply {
    addElement("filterFunction", false)
    addElement("filterHousingType", false)
    addElement("cartridgeId", false)
    addElement("cartridgeCapacityLiters", false)
    addElement("linkedValveId", false)
    addElement("name", true)
  }

  override fun serialize(encoder: Encoder, value: AddFilterRequest) {
    val output = encoder.beginStructure(descriptor)
    AddFilterRequest.writeSelf(value, output, descriptor)
    output.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): AddFilterRequest {
    val input = decoder.beginStructure(descriptor)
    var index: Int
    // bit mask of the fields present in the input
    var seen = 0
    var filterFunction: String? = null
    var filterHousingType: String? = null
    var cartridgeId: String? = null
    // If element 3 is not in the input, this stays 0.0 and bit 8 stays clear, so the mask, not the
    // value, shows it was missing.
    var cartridgeCapacityLiters: Double = 0.0
    var linkedValveId: String? = null
    var name: String? = null
    while (true) {
      index = input.decodeElementIndex(descriptor)
      when (index) {
        -1 -> break
        0 -> {
          filterFunction = input.decodeStringElement(descriptor, 0)
          // Each bit is 1 shl the element index. A request with every element gives 63; one
          // without name gives 31.
          seen = seen or 1
        }
        1 -> {
          filterHousingType = input.decodeStringElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          cartridgeId = input.decodeStringElement(descriptor, 2)
          seen = seen or 4
        }
        3 -> {
          cartridgeCapacityLiters = input.decodeDoubleElement(descriptor, 3)
          seen = seen or 8
        }
        4 -> {
          linkedValveId = input.decodeStringElement(descriptor, 4)
          seen = seen or 16
        }
        5 -> {
          // name can be null, so it goes through the nullable String serializer, with the previous
          // value passed in as the old value.
          name = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), name)
          seen = seen or 32
        }
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    return AddFilterRequest(seen, filterFunction, filterHousingType, cartridgeId, cartridgeCapacityLiters, linkedValveId, name)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The last entry is nullable to match name being read with the nullable serializer in
    // deserialize.
    return arrayOf<KSerializer<*>>(
      String.serializer(),
      String.serializer(),
      String.serializer(),
      Double.serializer(),
      String.serializer(),
      String.serializer().nullable,
    )
  }
}
