/*
 * Converts InlineBoardDto to and from kotlinx.serialization formats using seven optional elements.
 * The descriptor, childSerializers and the index switch in deserialize all share one index order.
 * Encoding hands the object to InlineBoardDto.`write$Self` between the begin and end of the
 * structure. Decoding collects the elements that are present, marks each in a bit mask and passes
 * the mask with the values to the constructor.
 */
package app.device.codec

import com.garvabex.app.data.device.InlineBoardDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object InlineBoardDtoSerializer : GeneratedSerializer<InlineBoardDto> {
    /**
     * optoIn is index 0 and regenStageIndex is index 6. Every element is optional, so any subset,
     * including none, is valid input.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.InlineBoardDto", this, 7).apply {
            listOf("optoIn","optoServiceLevel","optoIsService","optoCalibrated",
                   "optoRecalibrationRequired","optoStageKnown","regenStageIndex")
                .forEach { addElement(it, true) }
        }
    override fun serialize(encoder: Encoder, value: InlineBoardDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        InlineBoardDto.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): InlineBoardDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Each decoded element n sets bit n. For example, input with only optoIn and
        // regenStageIndex gives 0x1 or 0x40 = 0x41. Every value is nullable and left null when
        // absent.
        var seen = 0
        var optoIn: Int? = null
        var optoServiceLevel: String? = null
        var optoIsService: Boolean? = null
        var optoCalibrated: Boolean? = null
        var optoRecalibrationRequired: Boolean? = null
        var optoStageKnown: Boolean? = null
        var regenStageIndex: Int? = null
        var reading = true
        while (reading) {
            // DECODE_DONE ends the loop. Any index above 6 throws UnknownFieldException instead of
            // being skipped.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    optoIn = input.decodeNullableSerializableElement(desc, 0, Int.serializer(), optoIn)
                    seen = seen or 0x1
                }
                1 -> {
                    optoServiceLevel = input.decodeNullableSerializableElement(desc, 1, String.serializer(), optoServiceLevel)
                    seen = seen or 0x2
                }
                2 -> {
                    optoIsService = input.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), optoIsService)
                    seen = seen or 0x4
                }
                3 -> {
                    optoCalibrated = input.decodeNullableSerializableElement(desc, 3, Boolean.serializer(), optoCalibrated)
                    seen = seen or 0x8
                }
                4 -> {
                    optoRecalibrationRequired =
                        input.decodeNullableSerializableElement(desc, 4, Boolean.serializer(), optoRecalibrationRequired)
                    seen = seen or 0x10
                }
                5 -> {
                    optoStageKnown = input.decodeNullableSerializableElement(desc, 5, Boolean.serializer(), optoStageKnown)
                    seen = seen or 0x20
                }
                6 -> {
                    regenStageIndex = input.decodeNullableSerializableElement(desc, 6, Int.serializer(), regenStageIndex)
                    seen = seen or 0x40
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // The mask comes first, then the seven values in descriptor order.
        return InlineBoardDto(
            seen,
            optoIn,
            optoServiceLevel,
            optoIsService,
            optoCalibrated,
            optoRecalibrationRequired,
            optoStageKnown,
            regenStageIndex,
        )
    }
    /**
     * Two ints bracket four booleans, matching indices 0 and 6 and 2–5, with the string at 1.
     * Every element is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val int = Int.serializer()
        val bool = Boolean.serializer()
        return arrayOf(
            int.nullable,
            String.serializer().nullable,
            bool.nullable, bool.nullable, bool.nullable, bool.nullable,
            int.nullable,
        )
    }
}
