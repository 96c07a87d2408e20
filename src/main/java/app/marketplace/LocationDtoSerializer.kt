/*
 * Serializer that LocationDto names in its @Serializable annotation. deserialize walks the keys
 * the decoder reports, stores each value in a local chosen by index, and builds the object once
 * the structure ends. serialize writes the non-null fields in descriptor order. Every element is
 * nullable and optional, so no key is required. Any index outside 0 to 3 raises
 * UnknownFieldException.
 */
package app.marketplace

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object LocationDtoSerializer : GeneratedSerializer<LocationDto> {
  /**
   * Element order fixes the indices 0 to 3 that deserialize, serialize and childSerializers rely
   * on.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto.LocationDto") {
      element<Double?>("latitude", isOptional = true)
      element<Double?>("longitude", isOptional = true)
      element<String?>("city", isOptional = true)
      element<String?>("region", isOptional = true)
    }

  override fun deserialize(decoder: Decoder): LocationDto {
    // Each local starts null, so a key missing from input yields null, as the class defaults do.
    var latitude: Double? = null
    var longitude: Double? = null
    var city: String? = null
    var region: String? = null
    decoder.decodeStructure(descriptor) {
      while (true) {
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          // An explicit JSON null decodes to null, the same as an absent key; if a key repeats,
          // the later value replaces the earlier one.
          0 -> latitude = decodeNullableSerializableElement(descriptor, 0, Double.serializer(), latitude)
          1 -> longitude = decodeNullableSerializableElement(descriptor, 1, Double.serializer(), longitude)
          2 -> city = decodeNullableSerializableElement(descriptor, 2, String.serializer(), city)
          3 -> region = decodeNullableSerializableElement(descriptor, 3, String.serializer(), region)
          else -> throw UnknownFieldException(idx)
        }
      }
    }
    // Built only after DECODE_DONE, so every key has been read first.
    return LocationDto(
      latitude = latitude,
      longitude = longitude,
      city = city,
      region = region,
    )
  }

  override fun serialize(encoder: Encoder, value: LocationDto) {
    encoder.encodeStructure(descriptor) {
      // Null fields are skipped unless the format encodes defaults; for example, LocationDto(city
      // = "X") writes only the city key.
      if (shouldEncodeElementDefault(descriptor, 0) || value.latitude != null) {
        encodeNullableSerializableElement(descriptor, 0, Double.serializer(), value.latitude)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.longitude != null) {
        encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.longitude)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.city != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.city)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.region != null) {
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.region)
      }
    }
  }

  /**
   * Each entry is the nullable form of the matching element's type, in descriptor order.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Double.serializer().nullable,
      Double.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
    )
}
