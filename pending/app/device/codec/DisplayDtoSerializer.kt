/*
 * Converts DisplayDto, a flat structure of seventeen optional, nullable readings such as time,
 * flow, tdsLevel and the regen countdown fields, to and from a kotlinx.serialization format.
 * Encoding is handed to DisplayDto.writeSelf. Decoding reads elements in any order into nullable
 * locals, marks each one in an Int bit mask and passes the mask and values to the DTO constructor.
 * Only regenTransitionMs takes its serializer from DisplayDto.getChildSerializers, while every
 * other element uses a built-in primitive serializer. childSerializers must list the same types,
 * in the same order, as deserialize reads them.
 */
package app.device.codec

import com.garvabex.app.data.device.DisplayDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object DisplayDtoSerializer : GeneratedSerializer<DisplayDto> {
    /**
     * All seventeen elements are marked optional, so a payload holding any subset of them, even
     * none, can be read. Their positions are the indices matched in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.DisplayDto", this, 17).apply {
            addElement("time", true)
            addElement("blocked", true)
            addElement("volume", true)
            addElement("flow", true)
            addElement("mode", true)
            addElement("tdsLevel", true)
            addElement("totalVolume", true)
            addElement("stagePosition", true)
            addElement("regenPhase", true)
            addElement("regenStageRemainingMs", true)
            addElement("regenTotalRemainingMs", true)
            addElement("regenCurrentSlot", true)
            addElement("regenTransitionMs", true)
            addElement("regenCancelPlanActive", true)
            addElement("regenCancelPlanIndex", true)
            addElement("regenCancelPlanCount", true)
            addElement("regenCancelHoldRemainingMs", true)
        }

    override fun serialize(encoder: Encoder, value: DisplayDto) {
        encoder.encodeStructure(descriptor) {
            DisplayDto.writeSelf(value, this, descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): DisplayDto {
        val composite = decoder.beginStructure(descriptor)
        // Only slot 12 is used below, for the regenTransitionMs list.
        val serializers = DisplayDto.getChildSerializers()
        var time: String? = null
        var blocked: Boolean? = null
        var volume: Double? = null
        var flow: Double? = null
        var mode: Int? = null
        var tdsLevel: Double? = null
        var totalVolume: Double? = null
        var stagePosition: Int? = null
        var regenPhase: String? = null
        var regenStageRemainingMs: Long? = null
        var regenTotalRemainingMs: Long? = null
        var regenCurrentSlot: Int? = null
        var regenTransitionMs: List<Int>? = null
        var regenCancelPlanActive: Boolean? = null
        var regenCancelPlanIndex: Int? = null
        var regenCancelPlanCount: Int? = null
        var regenCancelHoldRemainingMs: Long? = null
        // Bit mask of the elements read, handed to the deserialization constructor
        var seen = 0
        // Runs until the decoder reports DECODE_DONE. Only indices 0 to 16 are handled, and any
        // other index throws UnknownFieldException.
        loop@ while (true) {
            when (val i = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Every element is read with decodeNullableSerializableElement, so an explicit
                // null in the input is stored as null and still sets that element's bit, just as a
                // present value does.
                0 -> {
                    time = composite.decodeNullableSerializableElement(descriptor, 0, String.serializer(), time)
                    seen = seen or 1
                }
                1 -> {
                    blocked = composite.decodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), blocked)
                    seen = seen or 2
                }
                2 -> {
                    volume = composite.decodeNullableSerializableElement(descriptor, 2, Double.serializer(), volume)
                    seen = seen or 4
                }
                3 -> {
                    flow = composite.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), flow)
                    seen = seen or 0x8
                }
                4 -> {
                    mode = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), mode)
                    seen = seen or 0x10
                }
                5 -> {
                    tdsLevel = composite.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), tdsLevel)
                    seen = seen or 0x20
                }
                6 -> {
                    totalVolume =
                        composite.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), totalVolume)
                    seen = seen or 0x40
                }
                7 -> {
                    stagePosition =
                        composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer(), stagePosition)
                    seen = seen or 0x80
                }
                // Bit n stands for element n, up to 0x10000 for element 16, so all seventeen bits
                // fit in one Int. A payload with only time and regenPhase yields 1 or 0x100 =
                // 0x101 and leaves the other fifteen locals null.
                8 -> {
                    regenPhase = composite.decodeNullableSerializableElement(descriptor, 8, String.serializer(), regenPhase)
                    seen = seen or 0x100
                }
                // regenStageRemainingMs, regenTotalRemainingMs and regenCancelHoldRemainingMs are
                // read as Long, so values beyond the Int range are kept, while regenTransitionMs
                // is a list of Int.
                9 -> {
                    regenStageRemainingMs =
                        composite.decodeNullableSerializableElement(descriptor, 9, Long.serializer(), regenStageRemainingMs)
                    seen = seen or 0x200
                }
                10 -> {
                    regenTotalRemainingMs =
                        composite.decodeNullableSerializableElement(descriptor, 10, Long.serializer(), regenTotalRemainingMs)
                    seen = seen or 0x400
                }
                11 -> {
                    regenCurrentSlot =
                        composite.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), regenCurrentSlot)
                    seen = seen or 0x800
                }
                12 -> {
                    // The list serializer comes from the DTO rather than from a builtin, and the
                    // result is cast unchecked to List<Int>?.
                    regenTransitionMs =
                        composite.decodeNullableSerializableElement(descriptor, 12, serializers[12], regenTransitionMs)
                            as List<Int>?
                    seen = seen or 0x1000
                }
                13 -> {
                    regenCancelPlanActive =
                        composite.decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), regenCancelPlanActive)
                    seen = seen or 0x2000
                }
                14 -> {
                    regenCancelPlanIndex =
                        composite.decodeNullableSerializableElement(descriptor, 14, Int.serializer(), regenCancelPlanIndex)
                    seen = seen or 0x4000
                }
                15 -> {
                    regenCancelPlanCount =
                        composite.decodeNullableSerializableElement(descriptor, 15, Int.serializer(), regenCancelPlanCount)
                    seen = seen or 0x8000
                }
                16 -> {
                    regenCancelHoldRemainingMs =
                        composite.decodeNullableSerializableElement(descriptor, 16, Long.serializer(), regenCancelHoldRemainingMs)
                    seen = seen or 0x10000
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure opened above. It must run after the loop and before the DTO is
        // built.
        composite.endStructure(descriptor)
        // After the mask, the arguments follow element order 0 to 16, so this list, the descriptor
        // and the when branches must change together.
        return DisplayDto(
            seen,
            time,
            blocked,
            volume,
            flow,
            mode,
            tdsLevel,
            totalVolume,
            stagePosition,
            regenPhase,
            regenStageRemainingMs,
            regenTotalRemainingMs,
            regenCurrentSlot,
            regenTransitionMs,
            regenCancelPlanActive,
            regenCancelPlanIndex,
            regenCancelPlanCount,
            regenCancelHoldRemainingMs,
        )
    }

    /**
     * Must return one serializer per element in descriptor order, each wrapped as nullable to
     * match the nullable reads in deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The star-typed entry for regenTransitionMs is cast to KSerializer<Any> because nullable
        // is defined only for serializers of non-null types.
        val serializers = DisplayDto.getChildSerializers()
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            (serializers[12] as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
        )
    }
}
