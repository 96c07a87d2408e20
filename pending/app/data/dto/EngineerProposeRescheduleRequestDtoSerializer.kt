/*
 * A kotlinx.serialization serializer for the reschedule proposal request, whose only element is a
 * required list of slots. deserialize reads element indexes until DECODE_DONE and records each one
 * it finds in a bitmask. It then throws a missing-field error if slots never appeared. serialize
 * always writes the list. deserialize, serialize and childSerializers all take the list serializer
 * from EngineerProposeRescheduleRequestDto.childSerializers[0], so that entry must be a non-null
 * serializer for List<RescheduleProposalSlotDto?>.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object EngineerProposeRescheduleRequestDtoSerializer : GeneratedSerializer<EngineerProposeRescheduleRequestDto> {
  /**
   * The single element, slots, has index 0. The when branch in deserialize and the element written
   * in serialize both depend on that index.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.EngineerProposeRescheduleRequestDto") {
    element("slots", serialDescriptor<List<RescheduleProposalSlotDto?>>())
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): EngineerProposeRescheduleRequestDto {
    val struct = decoder.beginStructure(descriptor)
    var slots: List<RescheduleProposalSlotDto?>? = null
    // Bit 0x1 is set once slots is decoded, and the check after the loop reads that bit.
    var seen: Int = 0
    loop@ while (true) {
      when (val index = struct.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // The cast is unchecked, so it holds only while childSerializers[0] really serializes
          // List<RescheduleProposalSlotDto?>.
          slots = struct.decodeSerializableElement<List<RescheduleProposalSlotDto?>>(descriptor, 0, EngineerProposeRescheduleRequestDto.childSerializers[0] as KSerializer<List<RescheduleProposalSlotDto?>>, slots)
          seen = seen or 0x1
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    struct.endStructure(descriptor)
    // The slots field is required.
    if (0x1 != (seen and 0x1)) throwMissingFieldException(seen, 0x1, descriptor)
    // slots!! cannot throw here, because the bitmask check above has already thrown when slots was
    // never decoded.
    return EngineerProposeRescheduleRequestDto(slots!!)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: EngineerProposeRescheduleRequestDto) {
    val struct = encoder.beginStructure(descriptor)
    // slots is written unconditionally because it is required and has no default to omit.
    struct.encodeSerializableElement<List<RescheduleProposalSlotDto?>>(descriptor, 0, EngineerProposeRescheduleRequestDto.childSerializers[0] as KSerializer<List<RescheduleProposalSlotDto?>>, value.slots)
    struct.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The !! throws if the DTO's shared serializer array has null at index 0.
    val children: Array<KSerializer<*>> = arrayOf(EngineerProposeRescheduleRequestDto.childSerializers[0]!!)
    return children
  }
}
