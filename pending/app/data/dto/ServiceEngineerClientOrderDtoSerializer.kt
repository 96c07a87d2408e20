/*
 * Converts ServiceEngineerClientOrderDto to and from a nine-element structure in which only _id is
 * required. deserialize stores each decoded element in a local and sets one bit per index in seen,
 * from 0x1 for index 0 up to 0x100 for index 8. It then requires bit 0x1 before building the DTO,
 * and an absent timeline becomes an empty list. serialize always writes _id and writes each
 * optional element only when it differs from its default, which is null or, for timeline, an empty
 * list, unless the encoder asks for defaults. The timeline serializer comes from
 * ServiceEngineerClientOrderDto.childSerializers[7].
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ServiceEngineerClientOrderDtoSerializer : GeneratedSerializer<ServiceEngineerClientOrderDto> {
  /**
   * On the wire, element 0 is named _id while the property is id; the other names match their
   * properties. The order of elements here fixes the indexes used in every method below.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerClientOrderDto") {
    element("_id", serialDescriptor<String>())
    element("serviceTitle", serialDescriptor<String?>(), isOptional = true)
    element("startAt", serialDescriptor<String?>(), isOptional = true)
    element("endAt", serialDescriptor<String?>(), isOptional = true)
    element("status", serialDescriptor<String?>(), isOptional = true)
    element("priceRub", serialDescriptor<Int?>(), isOptional = true)
    element("serviceAddress", serialDescriptor<String?>(), isOptional = true)
    // timeline is optional but not nullable: entries inside the list may be null, but the list
    // itself may not.
    element("timeline", serialDescriptor<List<ServiceEngineerTimelineEventDto?>>(), isOptional = true)
    element("nextMaintenanceAt", serialDescriptor<String?>(), isOptional = true)
  }

  @Suppress("UNCHECKED_CAST")
  override fun deserialize(decoder: Decoder): ServiceEngineerClientOrderDto {
    val struct = decoder.beginStructure(descriptor)
    var id: String? = null
    var serviceTitle: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var status: String? = null
    var priceRub: Int? = null
    var serviceAddress: String? = null
    var timeline: List<ServiceEngineerTimelineEventDto?>? = null
    var nextMaintenanceAt: String? = null
    // Index n sets bit 1 shl n, so index 5 (priceRub) sets 0x20 and index 8 (nextMaintenanceAt)
    // sets 0x100.
    var seen: Int = 0
    loop@ while (true) {
      when (val index = struct.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // _id is read as a plain non-null string, unlike the optional elements, which are read
          // through nullable serializers.
          id = struct.decodeStringElement(descriptor, 0)
          seen = seen or 0x1
        }
        1 -> {
          // An explicit null and an absent key both leave serviceTitle null, so the two cases
          // cannot be told apart after decoding.
          serviceTitle = struct.decodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), serviceTitle)
          seen = seen or 0x2
        }
        2 -> {
          startAt = struct.decodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), startAt)
          seen = seen or 0x4
        }
        3 -> {
          endAt = struct.decodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), endAt)
          seen = seen or 0x8
        }
        4 -> {
          status = struct.decodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), status)
          seen = seen or 0x10
        }
        5 -> {
          priceRub = struct.decodeNullableSerializableElement<Int>(descriptor, 5, Int.serializer(), priceRub)
          seen = seen or 0x20
        }
        6 -> {
          serviceAddress = struct.decodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), serviceAddress)
          seen = seen or 0x40
        }
        7 -> {
          // The list is decoded with the non-nullable serializer from childSerializers[7], and the
          // unchecked cast relies on that entry being a List<ServiceEngineerTimelineEventDto?>
          // serializer.
          timeline = struct.decodeSerializableElement<List<ServiceEngineerTimelineEventDto?>>(descriptor, 7, ServiceEngineerClientOrderDto.childSerializers[7] as KSerializer<List<ServiceEngineerTimelineEventDto?>>, timeline)
          seen = seen or 0x80
        }
        8 -> {
          nextMaintenanceAt = struct.decodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), nextMaintenanceAt)
          seen = seen or 0x100
        }
        else -> throw SerializationException("An unknown field for index $index")
      }
    }
    struct.endStructure(descriptor)
    // Only the id is required.
    if (0x1 != (seen and 0x1)) throwMissingFieldException(seen, 0x1, descriptor)
    // For example, input holding only _id leaves seen at 0x1, passes the check, and yields an
    // order with an empty timeline and every other field null.
    return ServiceEngineerClientOrderDto(id!!, serviceTitle, startAt, endAt, status, priceRub, serviceAddress, timeline ?: emptyList(), nextMaintenanceAt)
  }

  @Suppress("UNCHECKED_CAST")
  override fun serialize(encoder: Encoder, `value`: ServiceEngineerClientOrderDto) {
    val struct = encoder.beginStructure(descriptor)
    struct.encodeStringElement(descriptor, 0, value.id)
    // shouldEncodeElementDefault lets the format force defaults out. Otherwise a null serviceTitle
    // is omitted, and deserialize reads it back as null.
    if (struct.shouldEncodeElementDefault(descriptor, 1) || value.serviceTitle != null) struct.encodeNullableSerializableElement<String>(descriptor, 1, String.serializer(), value.serviceTitle)
    if (struct.shouldEncodeElementDefault(descriptor, 2) || value.startAt != null) struct.encodeNullableSerializableElement<String>(descriptor, 2, String.serializer(), value.startAt)
    if (struct.shouldEncodeElementDefault(descriptor, 3) || value.endAt != null) struct.encodeNullableSerializableElement<String>(descriptor, 3, String.serializer(), value.endAt)
    if (struct.shouldEncodeElementDefault(descriptor, 4) || value.status != null) struct.encodeNullableSerializableElement<String>(descriptor, 4, String.serializer(), value.status)
    if (struct.shouldEncodeElementDefault(descriptor, 5) || value.priceRub != null) struct.encodeNullableSerializableElement<Int>(descriptor, 5, Int.serializer(), value.priceRub)
    if (struct.shouldEncodeElementDefault(descriptor, 6) || value.serviceAddress != null) struct.encodeNullableSerializableElement<String>(descriptor, 6, String.serializer(), value.serviceAddress)
    // timeline is compared with an empty list by equality. An empty timeline is therefore omitted
    // unless defaults are forced, and decoding restores it with emptyList().
    if (struct.shouldEncodeElementDefault(descriptor, 7) || value.timeline != emptyList<ServiceEngineerTimelineEventDto?>()) struct.encodeSerializableElement<List<ServiceEngineerTimelineEventDto?>>(descriptor, 7, ServiceEngineerClientOrderDto.childSerializers[7] as KSerializer<List<ServiceEngineerTimelineEventDto?>>, value.timeline)
    if (struct.shouldEncodeElementDefault(descriptor, 8) || value.nextMaintenanceAt != null) struct.encodeNullableSerializableElement<String>(descriptor, 8, String.serializer(), value.nextMaintenanceAt)
    struct.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> {
    // The entries follow the descriptor's order. Index 7 reuses the DTO's own list serializer, and
    // the !! throws if that entry is null.
    val children: Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, ServiceEngineerClientOrderDto.childSerializers[7]!!, String.serializer().nullable)
    return children
  }
}
