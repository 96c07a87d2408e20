/*
 * Serializes HelpFaqItemDto as three required string elements: id, question and answer, in that
 * order. Decoding takes them in whatever order the format yields, then throws
 * MissingFieldException unless all three were seen. Encoding writes all three unconditionally and
 * in index order.
 */
package help

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
internal object HelpFaqItemDtoSerializer : GeneratedSerializer<HelpFaqItemDto> {
  /**
   * Every element is flagged non-optional, which matches the 0x7 all-present check in deserialize.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
      PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpFaqItemDto", this, 3).apply {
    this.addElement("id", false)
    this.addElement("question", false)
    this.addElement("answer", false)
  }

  override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf<KSerializer<*>>(String.serializer(), String.serializer(), String.serializer())

  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): HelpFaqItemDto {
    val structure: kotlinx.serialization.encoding.CompositeDecoder =
        decoder.beginStructure(descriptor)
    var tmpid : String? = null
    var tmpquestion : String? = null
    var tmpanswer : String? = null

    // Bits 0x1 id, 0x2 question, 0x4 answer; a complete object yields 0x7, while input missing
    // answer gives 0x3 and fails the check.
    var bitMask0 : Int = 0

    loop@ while (true) {
      // Any index other than 0 to 2 or the end marker -1 throws UnknownFieldException; a repeated
      // key overwrites the earlier value.
      when (val index : Int = structure.decodeElementIndex(descriptor)) {
        0 -> {
          tmpid = structure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or 0x1
          continue@loop
        }
        1 -> {
          tmpquestion = structure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or 0x2
          continue@loop
        }
        2 -> {
          tmpanswer = structure.decodeStringElement(descriptor, index)
          bitMask0 = bitMask0 or 0x4
          continue@loop
        }
        -1 -> break@loop
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    structure.endStructure(descriptor)
    if(bitMask0 != 0x7) {
      throwMissingFieldException(bitMask0, 0x7, descriptor)
    }
    // The !! operators rely on the 0x7 check above having confirmed that all three temporaries
    // were assigned.
    return HelpFaqItemDto(
      id = tmpid!!,
      question = tmpquestion!!,
      answer = tmpanswer!!
    )
  }

  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: HelpFaqItemDto): Unit {
    val structure: kotlinx.serialization.encoding.CompositeEncoder =
        encoder.beginStructure(descriptor)
    structure.encodeStringElement(descriptor, 0, value.id)
    structure.encodeStringElement(descriptor, 1, value.question)
    structure.encodeStringElement(descriptor, 2, value.answer)
    structure.endStructure(descriptor)
  }
}
