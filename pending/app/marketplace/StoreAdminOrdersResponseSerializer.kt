/*
 * Converts a StoreAdminOrdersResponse to and from a two-element structure: an orders list whose
 * items go through StoreAdminOrderDtoSerializer, and a nullable pagination object handled by
 * PaginationDtoSerializer. The descriptor, the index cases in deserialize and serialize, and
 * childSerializers all use the same order, with orders at 0 and pagination at 1. A new field must
 * take the same index in every one of them.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object StoreAdminOrdersResponseSerializer : GeneratedSerializer<StoreAdminOrdersResponse> {
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminOrdersResponse") {
      // Marked optional because a missing orders key still decodes, into an empty list.
      element("orders", ListSerializer(StoreAdminOrderDtoSerializer).descriptor, isOptional = true)
      element("pagination", PaginationDtoSerializer.nullable.descriptor, isOptional = true)
    }

  override fun deserialize(decoder: Decoder): StoreAdminOrdersResponse {
    // Null here only means the key was not read; it becomes an empty list at construction.
    var orders: List<StoreAdminOrderDto>? = null
    var pagination: PaginationDto? = null
    decoder.decodeStructure(descriptor) {
      while (true) {
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          0 -> orders = decodeSerializableElement(descriptor, 0, ListSerializer(StoreAdminOrderDtoSerializer), orders)
          // An explicit null and an absent key both leave pagination null.
          1 -> pagination = decodeNullableSerializableElement(descriptor, 1, PaginationDtoSerializer, pagination)
          else -> throw UnknownFieldException(idx)
        }
      }
    }
    return StoreAdminOrdersResponse(orders = orders ?: emptyList(), pagination = pagination)
  }

  override fun serialize(encoder: Encoder, value: StoreAdminOrdersResponse) {
    encoder.encodeStructure(descriptor) {
      // Any empty list counts as the default and is left out unless the format asks for defaults,
      // so an empty list and a missing key read back the same.
      if (shouldEncodeElementDefault(descriptor, 0) || value.orders != emptyList<StoreAdminOrderDto>()) {
        encodeSerializableElement(descriptor, 0, ListSerializer(StoreAdminOrderDtoSerializer), value.orders)
      }
      // A null pagination is written only when the format encodes defaults.
      if (shouldEncodeElementDefault(descriptor, 1) || value.pagination != null) {
        encodeNullableSerializableElement(descriptor, 1, PaginationDtoSerializer, value.pagination)
      }
    }
  }

  /**
   * Same order and nullability as the descriptor elements.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      ListSerializer(StoreAdminOrderDtoSerializer),
      PaginationDtoSerializer.nullable,
    )
}
