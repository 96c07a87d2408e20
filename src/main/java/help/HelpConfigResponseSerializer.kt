/*
 * Reads and writes HelpConfigResponse element by element, handing nested objects to their own
 * serializers and the two lists to the serializers held in HelpConfigResponse's companion.
 * Decoding gathers values into nullable temporaries plus a bitmask, then rejects input lacking
 * contacts or legal before building the object with defaults for the rest. Encoding always writes
 * contacts and legal and leaves out the other elements when they equal their defaults, unless the
 * format requests defaults.
 */
package help

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
internal object HelpConfigResponseSerializer : GeneratedSerializer<HelpConfigResponse> {
  /**
   * Only contacts and legal are flagged non-optional; these flags must agree with the 0x6 required
   * mask checked in deserialize.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpConfigResponse", this, 5).apply {
    this.addElement("faq", true)
    this.addElement("contacts", false)
    this.addElement("legal", false)
    this.addElement("subjectOptions", true)
    this.addElement("captcha", true)
  }

  /**
   * The !! relies on entries 0 and 3 of the companion array being non-null; reordering either
   * array without the other sends the wrong serializer to an element.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
      HelpConfigResponse.serializers[0]!!,
      HelpContactsDtoSerializer,
      HelpLegalDtoSerializer,
      HelpConfigResponse.serializers[3]!!,
      HelpCaptchaConfigDtoSerializer.nullable
  )

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HelpConfigResponse {
    val structure: kotlinx.serialization.encoding.CompositeDecoder =
        decoder.beginStructure(descriptor)
    // A null temporary alone can't tell a missing element from an explicit null captcha, so
    // presence is tracked separately in bitMask0.
    var tmpfaq : kotlin.collections.List<HelpFaqItemDto>? = null
    var tmpcontacts : HelpContactsDto? = null
    var tmplegal : HelpLegalDto? = null
    var tmpsubjectOptions : kotlin.collections.List<HelpSubjectOptionDto>? = null
    var tmpcaptcha : HelpCaptchaConfigDto? = null

    // Bits: 0x1 faq, 0x2 contacts, 0x4 legal, 0x8 subjectOptions, 0x10 captcha. Input with faq and
    // contacts only gives 0x3; 0x3 and 0x6 is 0x2, not 0x6, so decoding fails on the absent legal.
    var bitMask0 : Int = 0

    loop@ while (true) {
      when (val index : Int = structure.decodeElementIndex(descriptor)) {
        0 -> {
          // The cast assumes companion entry 0 is the list serializer for HelpFaqItemDto; entry 3
          // plays the same role for subject options below.
          tmpfaq = structure.decodeSerializableElement<kotlin.collections.List<HelpFaqItemDto>>(
            descriptor,
            index,
            HelpConfigResponse.serializers[index] as KSerializer<kotlin.collections.List<HelpFaqItemDto>>,
            tmpfaq
          )
          bitMask0 = bitMask0 or 0x1
          continue@loop
        }
        1 -> {
          tmpcontacts = structure.decodeSerializableElement<HelpContactsDto>(
            descriptor,
            index,
            HelpContactsDtoSerializer,
            tmpcontacts
          )
          bitMask0 = bitMask0 or 0x2
          continue@loop
        }
        2 -> {
          tmplegal = structure.decodeSerializableElement<HelpLegalDto>(
            descriptor,
            index,
            HelpLegalDtoSerializer,
            tmplegal
          )
          bitMask0 = bitMask0 or 0x4
          continue@loop
        }
        3 -> {
          tmpsubjectOptions = structure.decodeSerializableElement<kotlin.collections.List<HelpSubjectOptionDto>>(
            descriptor,
            index,
            HelpConfigResponse.serializers[index] as KSerializer<kotlin.collections.List<HelpSubjectOptionDto>>,
            tmpsubjectOptions
          )
          bitMask0 = bitMask0 or 0x8
          continue@loop
        }
        4 -> {
          // captcha is decoded as nullable, so an explicit null sets bit 0x10 yet still yields
          // null.
          tmpcaptcha =
              structure.decodeNullableSerializableElement<HelpCaptchaConfigDto>(
            descriptor,
            index,
            HelpCaptchaConfigDtoSerializer,
            tmpcaptcha
          )
          bitMask0 = bitMask0 or 0x10
          continue@loop
        }
        -1 -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    // contacts and legal have no defaults and must be present
    if(bitMask0 and 0x6 != 0x6) {
      throwMissingFieldException(bitMask0, 0x6, descriptor)
    }
    // The !! on contacts and legal follows the mask check above, which confirmed both were
    // decoded; faq and subjectOptions fall back to emptyList() when their bit is clear.
    return HelpConfigResponse(
      faq =
          if((bitMask0 and 0x1) == 0) emptyList() else tmpfaq!!,
      contacts = tmpcontacts!!,
      legal = tmplegal!!,
      subjectOptions =
          if((bitMask0 and 0x8) == 0) emptyList() else tmpsubjectOptions!!,
      captcha =
          if((bitMask0 and 0x10) == 0) null else tmpcaptcha
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: HelpConfigResponse): Unit {
    val structure: kotlinx.serialization.encoding.CompositeEncoder =
        encoder.beginStructure(descriptor)
    // Lists are compared by content, so an empty faq is left out of the output while any non-empty
    // one is written.
    if((structure.shouldEncodeElementDefault(this.descriptor, 0) || value.faq != emptyList<HelpFaqItemDto>())) {
      structure.encodeSerializableElement<kotlin.collections.List<HelpFaqItemDto>>(descriptor, 0,
          HelpConfigResponse.serializers[0] as KSerializer<kotlin.collections.List<HelpFaqItemDto>>, value.faq)
    }

    // contacts and legal are written unconditionally because decoding requires them.
    structure.encodeSerializableElement<HelpContactsDto>(descriptor, 1, HelpContactsDtoSerializer,
        value.contacts)

    structure.encodeSerializableElement<HelpLegalDto>(descriptor, 2, HelpLegalDtoSerializer,
        value.legal)

    if((structure.shouldEncodeElementDefault(this.descriptor, 3) || value.subjectOptions !=
        emptyList<HelpSubjectOptionDto>())) {
      structure.encodeSerializableElement<kotlin.collections.List<HelpSubjectOptionDto>>(descriptor,
          3, HelpConfigResponse.serializers[3] as KSerializer<kotlin.collections.List<HelpSubjectOptionDto>>,
          value.subjectOptions)
    }

    // A null captcha is left out unless defaults are encoded, in which case an explicit null is
    // written.
    if((structure.shouldEncodeElementDefault(this.descriptor, 4) || value.captcha != null)) {
      structure.encodeNullableSerializableElement<HelpCaptchaConfigDto>(descriptor, 4,
          HelpCaptchaConfigDtoSerializer, value.captcha)
    }

    structure.endStructure(descriptor)
  }
}
