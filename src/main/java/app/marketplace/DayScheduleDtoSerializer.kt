/*
 * Hand-written kotlinx.serialization serializer for DayScheduleDto, whose descriptor lists isOpen,
 * openTime and closeTime as optional elements. deserialize starts each local at the data class
 * default and overwrites it from the keys present, so an empty object decodes to a closed day with
 * no times. serialize mirrors this by omitting values equal to their defaults, which lets the two
 * directions round-trip.
 */
package app.marketplace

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
object DayScheduleDtoSerializer : GeneratedSerializer<DayScheduleDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto.WorkingHoursDto.DayScheduleDto", this, 3).apply {
            addElement("isOpen", isOptional = true)
            addElement("openTime", isOptional = true)
            addElement("closeTime", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): DayScheduleDto {
        val dec = decoder.beginStructure(descriptor)
        // Starts at false to match the data class default, which applies when the input has no
        // isOpen key.
        var isOpen = false
        var openTime: String? = null
        var closeTime: String? = null
        loop@ while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                // Read as a plain Boolean rather than a nullable one, because the field has no
                // null state.
                0 -> isOpen = dec.decodeBooleanElement(descriptor, 0)
                1 -> openTime = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, openTime)
                2 -> closeTime = dec.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, closeTime)
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return DayScheduleDto(isOpen = isOpen, openTime = openTime, closeTime = closeTime)
    }

    override fun serialize(encoder: Encoder, value: DayScheduleDto) {
        val enc = encoder.beginStructure(descriptor)
        // false equals the default, so it is written only when the format encodes defaults.
        // DayScheduleDto(false, "09:00", null) encodes as just openTime, and decoding that
        // restores isOpen = false.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.isOpen) {
            enc.encodeBooleanElement(descriptor, 0, value.isOpen)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.openTime != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.openTime)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.closeTime != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, value.closeTime)
        }
        enc.endStructure(descriptor)
    }

    /**
     * Order must match descriptor indices: Boolean for isOpen, then nullable strings for the two
     * times.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Boolean.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
        )
}
