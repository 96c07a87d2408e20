/*
 * Converts RegenStageDto, made of a required name string and a required Int named ms, to and from
 * a kotlinx.serialization format. Writing goes through RegenStageDto.writeSelf, and reading
 * collects the elements in any order into locals plus a seen-bit mask.
 */
package app.device.codec

import com.garvabex.app.data.device.RegenStageDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object RegenStageDtoSerializer : GeneratedSerializer<RegenStageDto> {
    /**
     * Both elements are marked non-optional, unlike the all-optional descriptors. What happens
     * when one is missing is left to the constructor that receives the mask.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.RegenStageDto", this, 2).apply {
            addElement("name", false)
            addElement("ms", false)
        }

    override fun serialize(encoder: Encoder, value: RegenStageDto) {
        encoder.encodeStructure(descriptor) {
            RegenStageDto.writeSelf(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): RegenStageDto {
        val composite = decoder.beginStructure(descriptor)
        var name: String? = null
        // Starts at 0 so a missing ms has a plain placeholder. Bit 2 of the mask, not this value,
        // tells whether ms was read.
        var ms = 0
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    name = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    ms = composite.decodeIntElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // The constructor takes ms before name, the reverse of descriptor order. Reading both
        // fields gives mask 3.
        return RegenStageDto(seen, ms, name)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Int.serializer())
}
