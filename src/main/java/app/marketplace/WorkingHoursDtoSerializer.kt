/*
 * Converts the working-hours DTO to and from seven optional elements, one per weekday, each
 * handled by DayScheduleDtoSerializer. A day that equals a DayScheduleDto() built with no
 * arguments counts as the default. Encoding leaves such a day out unless the format asks for
 * defaults, and decoding puts the default in place of any absent day. Indices 0 to 6 run from
 * Monday to Sunday and must match across the descriptor, serialize and deserialize.
 */
package app.marketplace

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object WorkingHoursDtoSerializer : KSerializer<WorkingHoursDto> {
    /**
     * The serial name nests the type under StoreDto, and this is the name a format sees, not the
     * Kotlin package.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto.WorkingHoursDto") {
        // All seven days share one nested descriptor and are optional, so a partial week, such as
        // only monday and friday, is valid input.
        element("monday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("tuesday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("wednesday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("thursday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("friday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("saturday", DayScheduleDtoSerializer.descriptor, isOptional = true)
        element("sunday", DayScheduleDtoSerializer.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: WorkingHoursDto) {
        encoder.encodeStructure(descriptor) {
            // The default check builds a new DayScheduleDto() on every call and relies on
            // DayScheduleDto's equals. For example, a Monday schedule equal to that instance is
            // not written at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.monday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 0, DayScheduleDtoSerializer, value.monday)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.tuesday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 1, DayScheduleDtoSerializer, value.tuesday)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.wednesday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 2, DayScheduleDtoSerializer, value.wednesday)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.thursday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 3, DayScheduleDtoSerializer, value.thursday)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.friday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 4, DayScheduleDtoSerializer, value.friday)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.saturday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 5, DayScheduleDtoSerializer, value.saturday)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.sunday != DayScheduleDto()) {
                encodeSerializableElement(descriptor, 6, DayScheduleDtoSerializer, value.sunday)
            }
        }
    }

    /**
     * Each local starts at null, meaning the day was not in the input. The DTO's days are not
     * nullable, so null is resolved after the loop.
     */
    override fun deserialize(decoder: Decoder): WorkingHoursDto {
        var monday: DayScheduleDto? = null
        var tuesday: DayScheduleDto? = null
        var wednesday: DayScheduleDto? = null
        var thursday: DayScheduleDto? = null
        var friday: DayScheduleDto? = null
        var saturday: DayScheduleDto? = null
        var sunday: DayScheduleDto? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    // Days use the non-null DayScheduleDtoSerializer directly, and the earlier
                    // value is passed as previousValue for a repeated key.
                    0 -> monday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, monday)
                    1 -> tuesday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, tuesday)
                    2 -> wednesday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, wednesday)
                    3 -> thursday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, thursday)
                    4 -> friday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, friday)
                    5 -> saturday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, saturday)
                    6 -> sunday = decodeSerializableElement(descriptor, index, DayScheduleDtoSerializer, sunday)
                    // DECODE_DONE ends the object, and an index beyond 6 raises
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // Each absent day becomes DayScheduleDto(). For example, input with only sunday gives six
        // default days plus the decoded sunday. Encoding that value again writes only sunday, and
        // only if it differs from the default and the format does not request defaults.
        return WorkingHoursDto(
            monday = monday ?: DayScheduleDto(),
            tuesday = tuesday ?: DayScheduleDto(),
            wednesday = wednesday ?: DayScheduleDto(),
            thursday = thursday ?: DayScheduleDto(),
            friday = friday ?: DayScheduleDto(),
            saturday = saturday ?: DayScheduleDto(),
            sunday = sunday ?: DayScheduleDto(),
        )
    }
}
