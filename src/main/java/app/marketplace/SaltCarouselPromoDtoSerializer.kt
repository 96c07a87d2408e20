/*
 * Serializer for SaltCarouselPromoDto, a flat structure of eleven nullable, optional elements: one
 * boolean, two doubles and eight strings. deserialize starts every field at null, fills only the
 * keys the decoder reports, and builds the object after the structure ends. serialize writes only
 * the non-null fields unless the format requests defaults. The descriptor, the index cases in both
 * methods and childSerializers share one element order, so a field added, removed or moved must be
 * changed in all four places.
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
object SaltCarouselPromoDtoSerializer : GeneratedSerializer<SaltCarouselPromoDto> {
  /**
   * The index of each element here is the number its field uses in deserialize, serialize and
   * childSerializers; enabled is 0 and targetId is 10.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.marketplace.SaltCarouselPromoDto") {
      element<Boolean?>("enabled", isOptional = true)
      element<String?>("layout", isOptional = true)
      element<String?>("imageUrl", isOptional = true)
      element<String?>("title", isOptional = true)
      element<String?>("subtitle", isOptional = true)
      element<String?>("buttonLabel", isOptional = true)
      // price and originalPrice are decoded and encoded as Double; no rounding or currency
      // handling happens here.
      element<Double?>("price", isOptional = true)
      element<Double?>("originalPrice", isOptional = true)
      element<String?>("linkType", isOptional = true)
      element<String?>("externalUrl", isOptional = true)
      element<String?>("targetId", isOptional = true)
    }

  override fun deserialize(decoder: Decoder): SaltCarouselPromoDto {
    // All locals start null, so any key missing from input stays null in the result, and no key is
    // required.
    var enabled: Boolean? = null
    var layout: String? = null
    var imageUrl: String? = null
    var title: String? = null
    var subtitle: String? = null
    var buttonLabel: String? = null
    var price: Double? = null
    var originalPrice: Double? = null
    var linkType: String? = null
    var externalUrl: String? = null
    var targetId: String? = null

    // decodeElementIndex returns indices in input order, not descriptor order, so keys may arrive
    // in any order.
    decoder.decodeStructure(descriptor) {
      while (true) {
        when (val idx = decodeElementIndex(descriptor)) {
          CompositeDecoder.DECODE_DONE -> break
          // The current value is passed as the previous one; for these scalar types a repeated key
          // simply leaves the later value.
          0 -> enabled = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), enabled)
          1 -> layout = decodeNullableSerializableElement(descriptor, 1, String.serializer(), layout)
          2 -> imageUrl = decodeNullableSerializableElement(descriptor, 2, String.serializer(), imageUrl)
          3 -> title = decodeNullableSerializableElement(descriptor, 3, String.serializer(), title)
          4 -> subtitle = decodeNullableSerializableElement(descriptor, 4, String.serializer(), subtitle)
          5 -> buttonLabel = decodeNullableSerializableElement(descriptor, 5, String.serializer(), buttonLabel)
          // A JSON null here gives null, the same as leaving the key out.
          6 -> price = decodeNullableSerializableElement(descriptor, 6, Double.serializer(), price)
          7 -> originalPrice = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), originalPrice)
          8 -> linkType = decodeNullableSerializableElement(descriptor, 8, String.serializer(), linkType)
          9 -> externalUrl = decodeNullableSerializableElement(descriptor, 9, String.serializer(), externalUrl)
          // Any index other than 0 to 10 ends decoding with UnknownFieldException.
          10 -> targetId = decodeNullableSerializableElement(descriptor, 10, String.serializer(), targetId)
          else -> throw UnknownFieldException(idx)
        }
      }
    }

    // Named arguments keep each local bound to its property whatever the constructor's parameter
    // order.
    return SaltCarouselPromoDto(
      enabled = enabled,
      layout = layout,
      imageUrl = imageUrl,
      title = title,
      subtitle = subtitle,
      buttonLabel = buttonLabel,
      price = price,
      originalPrice = originalPrice,
      linkType = linkType,
      externalUrl = externalUrl,
      targetId = targetId,
    )
  }

  override fun serialize(encoder: Encoder, value: SaltCarouselPromoDto) {
    encoder.encodeStructure(descriptor) {
      // Each block writes a field only when it is non-null or the format encodes defaults, so a
      // promo with only title set is written as a single title key.
      if (shouldEncodeElementDefault(descriptor, 0) || value.enabled != null) {
        encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.enabled)
      }
      if (shouldEncodeElementDefault(descriptor, 1) || value.layout != null) {
        encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.layout)
      }
      if (shouldEncodeElementDefault(descriptor, 2) || value.imageUrl != null) {
        encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.imageUrl)
      }
      if (shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
        encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.title)
      }
      if (shouldEncodeElementDefault(descriptor, 4) || value.subtitle != null) {
        encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.subtitle)
      }
      if (shouldEncodeElementDefault(descriptor, 5) || value.buttonLabel != null) {
        encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.buttonLabel)
      }
      // The two price fields follow the same rule: a null price is omitted, not written as null.
      if (shouldEncodeElementDefault(descriptor, 6) || value.price != null) {
        encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.price)
      }
      if (shouldEncodeElementDefault(descriptor, 7) || value.originalPrice != null) {
        encodeNullableSerializableElement(descriptor, 7, Double.serializer(), value.originalPrice)
      }
      if (shouldEncodeElementDefault(descriptor, 8) || value.linkType != null) {
        encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.linkType)
      }
      if (shouldEncodeElementDefault(descriptor, 9) || value.externalUrl != null) {
        encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.externalUrl)
      }
      // targetId is the last element, index 10; a new element would take index 11.
      if (shouldEncodeElementDefault(descriptor, 10) || value.targetId != null) {
        encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.targetId)
      }
    }
  }

  /**
   * Eleven entries, each the nullable form of the matching descriptor element, in the same order.
   */
  override fun childSerializers(): Array<KSerializer<*>> =
    arrayOf(
      Boolean.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      Double.serializer().nullable,
      Double.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
      String.serializer().nullable,
    )
}
