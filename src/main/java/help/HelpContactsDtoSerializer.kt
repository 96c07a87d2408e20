/*
 * Maps HelpContactsDto to and from kotlinx formats. email is marked required: decoding throws
 * MissingFieldException when it is absent, and encoding always writes it. phone and phoneHours are
 * optional; when absent on input they become null, and on output they are left out when null
 * unless the format encodes defaults.
 */
package help

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object HelpContactsDtoSerializer : GeneratedSerializer<HelpContactsDto> {
  /**
   * Element order 0 email, 1 phone, 2 phoneHours must match the when branches and
   * childSerializers; only email is flagged non-optional.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpContactsDto", this, 3).apply {
    this.addElement("email", false)
    this.addElement("phone", true)
    this.addElement("phoneHours", true)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(String.serializer(), String.serializer().nullable, String.serializer().nullable)

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HelpContactsDto {
    val structure: kotlinx.serialization.encoding.CompositeDecoder =
        decoder.beginStructure(descriptor)
    var tmpemail : String? = null
    var tmpphone : String? = null
    var tmpphoneHours : String? = null

    // Bits 0x1, 0x2, 0x4 mark email, phone and phoneHours as read; input with email and phoneHours
    // gives 0x5, which passes the 0x1 check and leaves phone null.
    var bitMask0 : Int = 0

    loop@ while (true) {
      when (val index : Int = structure.decodeElementIndex(descriptor)) {
        0 -> {
          tmpemail = structure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or 0x1
          continue@loop
        }
        1 -> {
          tmpphone = structure.decodeNullableSerializableElement<String>(
            descriptor,
            index,
            String.serializer(),
            tmpphone
          )
          bitMask0 = bitMask0 or 0x2
          continue@loop
        }
        2 -> {
          tmpphoneHours = structure.decodeNullableSerializableElement<String>(
            descriptor,
            index,
            String.serializer(),
            tmpphoneHours
          )
          bitMask0 = bitMask0 or 0x4
          continue@loop
        }
        -1 -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // The check runs after endStructure, once the whole object is consumed; without it tmpemail!!
    // below would fail with a NullPointerException instead of a field-specific
    // MissingFieldException.
    if(bitMask0 and 0x1 == 0) {
      throwMissingFieldException(bitMask0, 0x1, descriptor)
    }
    return HelpContactsDto(
      email = tmpemail!!,
      phone =
          if((bitMask0 and 0x2) == 0) null else tmpphone,
      phoneHours =
          if((bitMask0 and 0x4) == 0) null else tmpphoneHours
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: HelpContactsDto): Unit {
    val structure: kotlinx.serialization.encoding.CompositeEncoder =
        encoder.beginStructure(descriptor)
    // email is written unconditionally, matching its required status on input.
    structure.encodeStringElement(descriptor, 0, value.email)
    if((structure.shouldEncodeElementDefault(this.descriptor, 1) || value.phone != null)) {
      structure.encodeNullableSerializableElement<String>(descriptor, 1,
          String.serializer(), value.phone)
    }

    if((structure.shouldEncodeElementDefault(this.descriptor, 2) || value.phoneHours != null)) {
      structure.encodeNullableSerializableElement<String>(descriptor, 2,
          String.serializer(), value.phoneHours)
    }

    structure.endStructure(descriptor)
  }
}
