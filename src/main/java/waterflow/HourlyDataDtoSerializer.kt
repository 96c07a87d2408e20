/*
 * Encodes and decodes HourlyDataDto as a three-element structure. Decoding reads elements in
 * whatever order the format yields them, records each one seen in a bitmask, and rejects input
 * that lacks hour or volume. Encoding always writes hour and volume, and writes _id only when it
 * is non-null or the format asks for defaults. The descriptor's element order fixes the indices
 * that both directions and childSerializers use.
 */
package waterflow

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object HourlyDataDtoSerializer : GeneratedSerializer<HourlyDataDto> {

    /**
     * Index 0 is hour, 1 is volume and 2 is _id. Marking _id optional lets input without it decode
     * to the null default.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.waterflow.HourlyDataDto") {
            element<Int>("hour")
            element<Double>("volume")
            element<String?>("_id", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): HourlyDataDto {
        val desc = descriptor
        val inputComposite = decoder.beginStructure(desc)

        // The bits are 1 for hour, 2 for volume and 4 for _id. Only bits 1 and 2 are checked after
        // the loop.
        var seen = 0
        var hour = 0
        var volume = 0.0
        var recordId: String? = null

        var cursor = true
        while (cursor) {
            // -1 means the structure has no more elements, and any index outside 0..2 throws.
            when (val index = inputComposite.decodeElementIndex(desc)) {
                -1 -> cursor = false

                0 -> {
                    hour = inputComposite.decodeIntElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    volume = inputComposite.decodeDoubleElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    // The current value is passed as the previous value, so a repeated _id key is
                    // decoded with the earlier result available.
                    recordId = inputComposite.decodeNullableSerializableElement(desc, 2, String.serializer(), recordId)
                    seen = seen or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }

        inputComposite.endStructure(desc)

        // "hour" and "volume" are required
        if ((seen and 3) != 3) {
            throwMissingFieldException(seen, 3, desc)
        }

        return HourlyDataDto(
            hour = hour,
            volume = volume,
            recordId = recordId,
        )
    }

    override fun serialize(encoder: Encoder, value: HourlyDataDto) {
        val desc = descriptor
        val outputComposite = encoder.beginStructure(desc)

        outputComposite.encodeIntElement(desc, 0, value.hour)
        outputComposite.encodeDoubleElement(desc, 1, value.volume)

        // A null recordId is left out of the output entirely unless the encoder is set to write
        // defaults.
        if (outputComposite.shouldEncodeElementDefault(desc, 2) || value.recordId != null) {
            outputComposite.encodeNullableSerializableElement(desc, 2, String.serializer(), value.recordId)
        }

        outputComposite.endStructure(desc)
    }

    /**
     * The order must match the descriptor indices 0, 1 and 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Double.serializer(), String.serializer().nullable)
    }
}
