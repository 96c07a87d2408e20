/*
 * Encodes and decodes SummaryDto as four numeric elements: three Double volumes and an Int hour
 * count. Decoding loops over element indices until the structure ends and assigns each value to
 * its field. No presence is tracked, so any absent key keeps its zero starting value instead of
 * raising an error. Encoding always writes all four elements in index order.
 */
package waterflow

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object SummaryDtoSerializer : GeneratedSerializer<SummaryDto> {

    /**
     * The indices are 0 for totalVolume, 1 for maxHourlyVolume, 2 for minHourlyVolume and 3 for
     * activeHours, and the same indices are used below.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.waterflow.SummaryDto") {
            element<Double>("totalVolume")
            element<Double>("maxHourlyVolume")
            element<Double>("minHourlyVolume")
            element<Int>("activeHours")
        }

    override fun deserialize(decoder: Decoder): SummaryDto {
        val desc = descriptor
        val inputComposite = decoder.beginStructure(desc)

        // These zeros become the result for any key missing from the input, so an empty object
        // decodes to all zeros.
        var totalVolume = 0.0
        var maxHourlyVolume = 0.0
        var minHourlyVolume = 0.0
        var activeHours = 0

        var cursor = true
        while (cursor) {
            // -1 ends the loop, and any index other than 0..3 throws UnknownFieldException.
            when (val index = inputComposite.decodeElementIndex(desc)) {
                -1 -> cursor = false
                0 -> totalVolume = inputComposite.decodeDoubleElement(desc, 0)
                1 -> maxHourlyVolume = inputComposite.decodeDoubleElement(desc, 1)
                2 -> minHourlyVolume = inputComposite.decodeDoubleElement(desc, 2)
                3 -> activeHours = inputComposite.decodeIntElement(desc, 3)
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure must follow the loop so the decoder consumes the closing of the structure
        // before the object is built.
        inputComposite.endStructure(desc)

        return SummaryDto(
            totalVolume = totalVolume,
            maxHourlyVolume = maxHourlyVolume,
            minHourlyVolume = minHourlyVolume,
            activeHours = activeHours,
        )
    }

    override fun serialize(encoder: Encoder, value: SummaryDto) {
        val desc = descriptor
        val outputComposite = encoder.beginStructure(desc)

        // Every field is written unconditionally, because none has a default to skip.
        outputComposite.encodeDoubleElement(desc, 0, value.totalVolume)
        outputComposite.encodeDoubleElement(desc, 1, value.maxHourlyVolume)
        outputComposite.encodeDoubleElement(desc, 2, value.minHourlyVolume)
        outputComposite.encodeIntElement(desc, 3, value.activeHours)

        outputComposite.endStructure(desc)
    }

    /**
     * Entries follow descriptor order, with three Doubles and then an Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Double.serializer(),
            Double.serializer(),
            Double.serializer(),
            Int.serializer(),
        )
}
