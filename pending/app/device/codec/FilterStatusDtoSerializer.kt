/*
 * Converts FilterStatusDto to and from any kotlinx.serialization format through a fixed table of
 * 14 named elements, all optional. The descriptor fixes each element's name and index.
 * childSerializers gives each element's type at the same index, and deserialize switches on the
 * same indices, so the three must stay in step. Encoding passes the whole object to
 * FilterStatusDto.`write$Self`. Decoding reads elements in whatever order the format yields them
 * and records which ones were present in a bit mask. That mask goes to the constructor with the
 * values.
 */
package app.device.codec

import com.garvabex.app.data.device.FilterStatusDto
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

/** Serializer for [FilterStatusDto]; every element is optional. */
@OptIn(InternalSerializationApi::class)
object FilterStatusDtoSerializer : GeneratedSerializer<FilterStatusDto> {
    /**
     * Element indices follow list order, from remainingLiters at 0 to lowPushEnabled at 13. The
     * flag true marks every element optional, so a decoder may skip any of them. Adding, removing
     * or reordering a name shifts the indices that deserialize and childSerializers rely on.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.FilterStatusDto", this, 14).apply {
            listOf(
                "remainingLiters","consumedLiters","capacityLiters","remainingFraction",
                "isLow","linkedValveId","linkedValveName","filterFunction","filterFunctionLabel",
                "housingType","cartridgeName","cartridgeId","lowFraction","lowPushEnabled"
            ).forEach { addElement(it, true) }
        }

    /**
     * The begin and end calls frame the structure. Writing each element, and any choice to skip
     * one, is left to FilterStatusDto.`write$Self`.
     */
    override fun serialize(encoder: Encoder, value: FilterStatusDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        FilterStatusDto.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    /**
     * Starts every value at null, or false for isLow, and overwrites only the elements the input
     * contains. An empty object therefore yields all nulls, isLow false and a mask of 0.
     */
    override fun deserialize(decoder: Decoder): FilterStatusDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit n is set when element n is decoded. For example, input holding only remainingLiters
        // and isLow gives 0x1 or 0x10 = 0x11.
        var seen = 0
        var remainingLiters: Double? = null
        var consumedLiters: Double? = null
        var capacityLiters: Double? = null
        var remainingFraction: Double? = null
        // isLow is the only non-nullable element. A present value is read with
        // decodeBooleanElement, so a null in the input is not accepted here.
        var isLow = false
        var linkedValveId: String? = null
        var linkedValveName: String? = null
        var filterFunction: String? = null
        var filterFunctionLabel: String? = null
        var housingType: String? = null
        var cartridgeName: String? = null
        var cartridgeId: String? = null
        var lowFraction: Double? = null
        var lowPushEnabled: Boolean? = null
        var reading = true
        while (reading) {
            // Loops until the decoder reports DECODE_DONE. An index outside 0..13 throws
            // UnknownFieldException. If an index repeats, the later value replaces the earlier one
            // and the bit stays set.
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Every nullable element passes the value decoded so far as the previous
                    // value. Each one can be null both in the input and in the result.
                    remainingLiters = input.decodeNullableSerializableElement(desc, 0, Double.serializer(), remainingLiters)
                    seen = seen or 0x1
                }
                1 -> {
                    consumedLiters = input.decodeNullableSerializableElement(desc, 1, Double.serializer(), consumedLiters)
                    seen = seen or 0x2
                }
                2 -> {
                    capacityLiters = input.decodeNullableSerializableElement(desc, 2, Double.serializer(), capacityLiters)
                    seen = seen or 0x4
                }
                3 -> {
                    remainingFraction = input.decodeNullableSerializableElement(desc, 3, Double.serializer(), remainingFraction)
                    seen = seen or 0x8
                }
                4 -> {
                    isLow = input.decodeBooleanElement(desc, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    linkedValveId = input.decodeNullableSerializableElement(desc, 5, String.serializer(), linkedValveId)
                    seen = seen or 0x20
                }
                6 -> {
                    linkedValveName = input.decodeNullableSerializableElement(desc, 6, String.serializer(), linkedValveName)
                    seen = seen or 0x40
                }
                7 -> {
                    filterFunction = input.decodeNullableSerializableElement(desc, 7, String.serializer(), filterFunction)
                    seen = seen or 0x80
                }
                8 -> {
                    filterFunctionLabel = input.decodeNullableSerializableElement(desc, 8, String.serializer(), filterFunctionLabel)
                    seen = seen or 0x100
                }
                9 -> {
                    housingType = input.decodeNullableSerializableElement(desc, 9, String.serializer(), housingType)
                    seen = seen or 0x200
                }
                10 -> {
                    cartridgeName = input.decodeNullableSerializableElement(desc, 10, String.serializer(), cartridgeName)
                    seen = seen or 0x400
                }
                11 -> {
                    cartridgeId = input.decodeNullableSerializableElement(desc, 11, String.serializer(), cartridgeId)
                    seen = seen or 0x800
                }
                12 -> {
                    lowFraction = input.decodeNullableSerializableElement(desc, 12, Double.serializer(), lowFraction)
                    seen = seen or 0x1000
                }
                13 -> {
                    lowPushEnabled = input.decodeNullableSerializableElement(desc, 13, Boolean.serializer(), lowPushEnabled)
                    seen = seen or 0x2000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop, so that the decoder closes the structure before the object is
        // built.
        input.endStructure(desc)
        // The mask comes first, followed by the fields in descriptor order. Swapping two arguments
        // of the same type would go unnoticed by the type checker.
        return FilterStatusDto(
            seen,
            remainingLiters,
            consumedLiters,
            capacityLiters,
            remainingFraction,
            isLow,
            linkedValveId,
            linkedValveName,
            filterFunction,
            filterFunctionLabel,
            housingType,
            cartridgeName,
            cartridgeId,
            lowFraction,
            lowPushEnabled,
        )
    }

    /**
     * The positions mirror the descriptor: nullable doubles at 0–3, plain boolean at 4, nullable
     * strings at 5–11, a nullable double at 12 and a nullable boolean at 13.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val double = Double.serializer()
        val bool = Boolean.serializer()
        val string = String.serializer()
        return arrayOf(
            double.nullable, double.nullable, double.nullable, double.nullable,
            bool,
            string.nullable, string.nullable, string.nullable, string.nullable,
            string.nullable, string.nullable, string.nullable,
            double.nullable,
            bool.nullable,
        )
    }
}
