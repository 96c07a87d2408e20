/*
 * Reads and writes ServiceAvailabilityResponseDto: a list of bookable slots plus optional
 * working-hour and booking settings. Each of the seven elements is optional, and serialize omits a
 * field that still holds its default. Deserialize starts every local at the same default the data
 * class declares, so a field missing from input comes back as that default. Element positions 0 to
 * 6 must match across the descriptor, the encoder calls and the decoder branches.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

object ServiceAvailabilityResponseDtoSerializer : KSerializer<ServiceAvailabilityResponseDto> {
    /**
     * slots is the only element with a non-nullable descriptor; every other element wraps its
     * serializer in nullable.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceAvailabilityResponseDto") {
        element("slots", ListSerializer(ServiceSlotDtoSerializer).descriptor, isOptional = true)
        element("workStartTime", String.serializer().nullable.descriptor, isOptional = true)
        element("workEndTime", String.serializer().nullable.descriptor, isOptional = true)
        element("slotMinutes", Int.serializer().nullable.descriptor, isOptional = true)
        element("visitBufferMinutes", Int.serializer().nullable.descriptor, isOptional = true)
        element("bookingHorizonDays", Int.serializer().nullable.descriptor, isOptional = true)
        element("bookingHint", String.serializer().nullable.descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: ServiceAvailabilityResponseDto) {
        encoder.encodeStructure(descriptor) {
            // The comparison is structural, so any empty list counts as the default and is
            // skipped, while a list with one slot is written. The slots list serializer is built
            // anew on each call.
            if (shouldEncodeElementDefault(descriptor, 0) || value.slots != emptyList<ServiceSlotDto>()) encodeSerializableElement(descriptor, 0, ListSerializer(ServiceSlotDtoSerializer), value.slots)
            if (shouldEncodeElementDefault(descriptor, 1) || value.workStartTime != null) encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.workStartTime)
            if (shouldEncodeElementDefault(descriptor, 2) || value.workEndTime != null) encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.workEndTime)
            // Numeric settings follow the same rule: slotMinutes = 30 is written, while
            // slotMinutes = null is dropped unless the format requests defaults.
            if (shouldEncodeElementDefault(descriptor, 3) || value.slotMinutes != null) encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.slotMinutes)
            if (shouldEncodeElementDefault(descriptor, 4) || value.visitBufferMinutes != null) encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.visitBufferMinutes)
            if (shouldEncodeElementDefault(descriptor, 5) || value.bookingHorizonDays != null) encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.bookingHorizonDays)
            if (shouldEncodeElementDefault(descriptor, 6) || value.bookingHint != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.bookingHint)
        }
    }

    override fun deserialize(decoder: Decoder): ServiceAvailabilityResponseDto = decoder.decodeStructure(descriptor) {
        // These initial values must match the data class defaults, because they are what a field
        // absent from the input ends up as.
        var slots: List<ServiceSlotDto> = emptyList()
        var workStartTime: String? = null
        var workEndTime: String? = null
        var slotMinutes: Int? = null
        var visitBufferMinutes: Int? = null
        var bookingHorizonDays: Int? = null
        var bookingHint: String? = null

        // Keys may come in any order, and a repeated key keeps its last value.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // slots is decoded with a non-nullable list serializer, matching its non-null
                // property type.
                0 -> slots = decodeSerializableElement(descriptor, 0, ListSerializer(ServiceSlotDtoSerializer))
                1 -> workStartTime = decodeNullableSerializableElement(descriptor, 1, String.serializer())
                2 -> workEndTime = decodeNullableSerializableElement(descriptor, 2, String.serializer())
                3 -> slotMinutes = decodeNullableSerializableElement(descriptor, 3, Int.serializer())
                4 -> visitBufferMinutes = decodeNullableSerializableElement(descriptor, 4, Int.serializer())
                5 -> bookingHorizonDays = decodeNullableSerializableElement(descriptor, 5, Int.serializer())
                6 -> bookingHint = decodeNullableSerializableElement(descriptor, 6, String.serializer())
                else -> throw UnknownFieldException(index)
            }
        }

        // Example: input {"slotMinutes":30} yields empty slots, slotMinutes 30 and every other
        // field null.
        ServiceAvailabilityResponseDto(
            slots = slots,
            workStartTime = workStartTime,
            workEndTime = workEndTime,
            slotMinutes = slotMinutes,
            visitBufferMinutes = visitBufferMinutes,
            bookingHorizonDays = bookingHorizonDays,
            bookingHint = bookingHint
        )
    }
}
