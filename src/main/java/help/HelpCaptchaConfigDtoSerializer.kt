/*
 * Converts HelpCaptchaConfigDto to and from any kotlinx format by walking its three elements by
 * index. deserialize records each element it reads in a bitmask and afterwards fills unread ones
 * with the same defaults the data class declares. serialize skips a value equal to its default
 * unless the format asks for defaults to be encoded.
 */
package help

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object HelpCaptchaConfigDtoSerializer : GeneratedSerializer<HelpCaptchaConfigDto> {
  /**
   * Element order 0 enabled, 1 provider, 2 siteKey must line up with the when branches and
   * childSerializers; the true flag marks each element optional, so none is ever reported missing.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpCaptchaConfigDto", this, 3).apply {
    this.addElement("enabled", true)
    this.addElement("provider", true)
    this.addElement("siteKey", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(Boolean.serializer(), String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HelpCaptchaConfigDto {
    val structure: kotlinx.serialization.encoding.CompositeDecoder =
        decoder.beginStructure(descriptor)
    var tmpenabled : Boolean = false
    var tmpprovider : String? = null
    var tmpsiteKey : String? = null

    // Bits 0x1, 0x2, 0x4 record that enabled, provider and siteKey were read; input holding only
    // siteKey leaves the mask at 0x4, so enabled becomes false and provider null.
    var bitMask0 : Int = 0

    loop@ while (true) {
      // decodeElementIndex yields 0 to 2 for known elements and -1 once the structure is
      // exhausted; any other index throws UnknownFieldException. A repeated key is decoded again
      // and overwrites the earlier value.
      when (val index : Int = structure.decodeElementIndex(descriptor)) {
        0 -> {
          tmpenabled = structure.decodeBooleanElement(descriptor, index)
          bitMask0 = bitMask0 or 0x1
          continue@loop
        }
        1 -> {
          tmpprovider = structure.decodeNullableSerializableElement<String>(
            descriptor,
            index,
            String.serializer(),
            tmpprovider
          )
          bitMask0 = bitMask0 or 0x2
          continue@loop
        }
        2 -> {
          tmpsiteKey = structure.decodeNullableSerializableElement<String>(
            descriptor,
            index,
            String.serializer(),
            tmpsiteKey
          )
          bitMask0 = bitMask0 or 0x4
          continue@loop
        }
        -1 -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    return HelpCaptchaConfigDto(
      enabled =
          if((bitMask0 and 0x1) == 0) false else tmpenabled,
      provider =
          if((bitMask0 and 0x2) == 0) null else tmpprovider,
      siteKey =
          if((bitMask0 and 0x4) == 0) null else tmpsiteKey
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: HelpCaptchaConfigDto): Unit {
    val structure: kotlinx.serialization.encoding.CompositeEncoder =
        encoder.beginStructure(descriptor)
    // enabled is written only when it is true or the format encodes defaults, so false is normally
    // left out of the output.
    if((structure.shouldEncodeElementDefault(this.descriptor, 0) || value.enabled)) {
      structure.encodeBooleanElement(descriptor, 0, value.enabled)
    }

    // A null provider or siteKey is left out unless defaults are encoded, in which case an
    // explicit null is written.
    if((structure.shouldEncodeElementDefault(this.descriptor, 1) || value.provider != null)) {
      structure.encodeNullableSerializableElement<String>(descriptor, 1,
          String.serializer(), value.provider)
    }

    if((structure.shouldEncodeElementDefault(this.descriptor, 2) || value.siteKey != null)) {
      structure.encodeNullableSerializableElement<String>(descriptor, 2,
          String.serializer(), value.siteKey)
    }

    structure.endStructure(descriptor)
  }
}
