/*
 * Converts FooterPromoDto to and from any kotlinx.serialization format across eleven elements,
 * whose indices are fixed by the descriptor. Serialize compares each field with a hard-coded
 * default and omits the field when it is equal, unless the format asks for defaults. Deserialize
 * starts every local at those same defaults, so an omitted field comes back unchanged. The
 * defaults repeat those in FooterPromoDto's constructor, so changing one there without changing
 * both functions here would alter values on a round trip.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object FooterPromoDtoSerializer : GeneratedSerializer<FooterPromoDto> {
  /**
   * Eleven optional elements; the order of the addElement calls gives the indices that serialize,
   * deserialize and childSerializers use.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.FooterPromoDto", this, 11).apply {
    this.addElement("enabled", true)
    this.addElement("layout", true)
    this.addElement("imageUrl", true)
    this.addElement("title", true)
    this.addElement("subtitle", true)
    this.addElement("buttonLabel", true)
    this.addElement("price", true)
    this.addElement("originalPrice", true)
    this.addElement("linkType", true)
    this.addElement("externalUrl", true)
    this.addElement("targetId", true)
  }

  override fun serialize(encoder: Encoder, `value`: FooterPromoDto) {
    val descriptor = this.descriptor
    val compositeOutput = encoder.beginStructure(descriptor)
    // enabled is written only when it is true, or when the format encodes defaults.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || `value`.enabled != false) {
      compositeOutput.encodeBooleanElement(descriptor, 0, `value`.enabled)
    }
    // For example, a layout of "image" is skipped as the default while "banner" is written, and
    // decoding puts "image" back when the key is absent.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || `value`.layout != "image") {
      compositeOutput.encodeStringElement(descriptor, 1, `value`.layout)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || `value`.imageUrl != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), `value`.imageUrl)
    }
    // An empty title counts as the default and is not written; the same holds for subtitle and
    // buttonLabel.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || `value`.title != "") {
      compositeOutput.encodeStringElement(descriptor, 3, `value`.title)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || `value`.subtitle != "") {
      compositeOutput.encodeStringElement(descriptor, 4, `value`.subtitle)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 5) || `value`.buttonLabel != "") {
      compositeOutput.encodeStringElement(descriptor, 5, `value`.buttonLabel)
    }
    // Prices are nullable Doubles with null as their default, so a missing price and an explicit
    // null both decode to null.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || `value`.price != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), `value`.price)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || `value`.originalPrice != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 7, Double.serializer(), `value`.originalPrice)
    }
    // linkType defaults to the string "none" rather than to null, so a non-null value is present
    // after decoding.
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || `value`.linkType != "none") {
      compositeOutput.encodeStringElement(descriptor, 8, `value`.linkType)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || `value`.externalUrl != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), `value`.externalUrl)
    }
    if (compositeOutput.shouldEncodeElementDefault(descriptor, 10) || `value`.targetId != null) {
      compositeOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), `value`.targetId)
    }
    compositeOutput.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): FooterPromoDto {
    val descriptor = this.descriptor
    val compositeInput = decoder.beginStructure(descriptor)
    // Fields missing from the input keep their default values.
    var local0 = false
    // Each local's starting value must equal the value tested for the same field in serialize, or
    // an omitted field would decode to something other than what was written.
    var local1 = "image"
    var local2: String? = null
    var local3 = ""
    var local4 = ""
    var local5 = ""
    var local6: Double? = null
    var local7: Double? = null
    var local8 = "none"
    var local9: String? = null
    var local10: String? = null
    var index = 0
    var done = false
    loop@ while (!done) {
      index = compositeInput.decodeElementIndex(descriptor)
      // -1 means no elements remain; indices may arrive in any order, and any index above 10
      // throws UnknownFieldException.
      when (index) {
        -1 -> done = true
        0 -> {
          // Non-null fields are read with the primitive element decoders, which take no previous
          // value, unlike the nullable branches.
          local0 = compositeInput.decodeBooleanElement(descriptor, 0)
        }
        1 -> {
          local1 = compositeInput.decodeStringElement(descriptor, 1)
        }
        2 -> {
          local2 = compositeInput.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
        }
        3 -> {
          local3 = compositeInput.decodeStringElement(descriptor, 3)
        }
        4 -> {
          local4 = compositeInput.decodeStringElement(descriptor, 4)
        }
        5 -> {
          local5 = compositeInput.decodeStringElement(descriptor, 5)
        }
        6 -> {
          local6 = compositeInput.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), local6)
        }
        7 -> {
          local7 = compositeInput.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), local7)
        }
        8 -> {
          local8 = compositeInput.decodeStringElement(descriptor, 8)
        }
        9 -> {
          local9 = compositeInput.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
        }
        10 -> {
          local10 = compositeInput.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
        }
        else -> throw UnknownFieldException(index)
      }
    }
    compositeInput.endStructure(descriptor)
    // For example, input holding only enabled=true and title="Sale" gives a DTO with layout
    // "image", linkType "none", an empty subtitle and buttonLabel, and null for the rest.
    return FooterPromoDto(
      enabled = local0,
      layout = local1,
      imageUrl = local2,
      title = local3,
      subtitle = local4,
      buttonLabel = local5,
      price = local6,
      originalPrice = local7,
      linkType = local8,
      externalUrl = local9,
      targetId = local10
    )
  }

  /**
   * Order and nullability must match the descriptor and the field types: plain serializers for the
   * six non-null fields and .nullable for the five nullable ones.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    Boolean.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    String.serializer(),
    String.serializer(),
    Double.serializer().nullable,
    Double.serializer().nullable,
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable
  )
}
