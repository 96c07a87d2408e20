/*
 * Converts TdsGuideBandDto to and from a kotlinx.serialization format. It describes a band with a
 * maxPpm Double and three strings, label, summary and steps, all of them optional. Writing goes
 * through TdsGuideBandDto.write. Reading fills the locals in any order and sets one mask bit per
 * element read before calling the constructor.
 */
package app.device.codec

import com.garvabex.app.data.device.TdsGuideBandDto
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
object TdsGuideBandDtoSerializer : GeneratedSerializer<TdsGuideBandDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.TdsGuideBandDto", this, 4).apply {
            // Every element is optional, so an empty structure decodes with mask 0.
            addElement("maxPpm", true)
            addElement("label", true)
            addElement("summary", true)
            addElement("steps", true)
        }

    override fun serialize(encoder: Encoder, value: TdsGuideBandDto) {
        encoder.encodeStructure(descriptor) {
            TdsGuideBandDto.write(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TdsGuideBandDto {
        val composite = decoder.beginStructure(descriptor)
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        // 0.0 stands in for an absent maxPpm, and the 1 bit tells a read 0.0 apart from a missing
        // one.
        var maxPpm = 0.0
        var label: String? = null
        var summary: String? = null
        var steps: String? = null
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    maxPpm = composite.decodeDoubleElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The strings are read with decodeStringElement, a non-null read, even though
                    // their locals start as null to cover the absent case.
                    label = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    summary = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    steps = composite.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(i)
            }
        }
        composite.endStructure(descriptor)
        // Input with only maxPpm and steps yields mask 1 or 8 = 9, with label and summary left
        // null.
        return TdsGuideBandDto(seen, maxPpm, label, summary, steps)
    }

    /**
     * All four serializers are non-nullable and listed in element order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Double.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )
}
