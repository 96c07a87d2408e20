/*
 * Converts ServiceEngineerDto, an engineer profile with names, contact, bio, photo, city tags,
 * coordinates, distance and a region flag, to and from a kotlinx.serialization structure of
 * thirteen elements. The descriptor gives each key an index from 0 to 12, and deserialize,
 * serialize and childSerializers must all keep that index order. Only id and displayTitle are
 * marked non-optional and read or written as plain strings. The other eleven are nullable and are
 * left out on output when null, unless the format requests defaults. Decoding fills local slots
 * plus a read mask, which is passed into the DTO as seen.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ServiceEngineerDtoSerializer : GeneratedSerializer<ServiceEngineerDto> {
    /**
     * Thirteen elements use bits 0 to 12 of the Int read mask in deserialize. An Int mask has room
     * for at most 32 element bits.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerDto", this, 13).apply {
        // isOptional false marks id as required in the descriptor, while elements marked true may
        // be absent from the input.
        addElement("id", isOptional = false)
        addElement("email", isOptional = true)
        addElement("username", isOptional = true)
        addElement("firstName", isOptional = true)
        addElement("lastName", isOptional = true)
        addElement("displayTitle", isOptional = false)
        addElement("bio", isOptional = true)
        addElement("photoUrl", isOptional = true)
        addElement("serviceCityTags", isOptional = true)
        addElement("serviceLatitude", isOptional = true)
        addElement("serviceLongitude", isOptional = true)
        addElement("distanceKm", isOptional = true)
        addElement("regionMatch", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceEngineerDto = decoder.beginStructure(descriptor).run {
        // Each decoded element sets its own bit. Input holding id, displayTitle and regionMatch
        // sets bits 0, 5 and 12, giving 1 + 32 + 4096 = 4129.
        var fieldBits = 0
        // Every slot starts as null, so any key missing from the input reaches the constructor as
        // null.
        var f0: String? = null
        var f1: String? = null
        var f2: String? = null
        var f3: String? = null
        var f4: String? = null
        var f5: String? = null
        var f6: String? = null
        var f7: String? = null
        var f8: List<String>? = null
        var f9: Double? = null
        var f10: Double? = null
        var f11: Double? = null
        var f12: Boolean? = null
        var loopDone = false
        while (!loopDone) {
            // Keys may arrive in any order, and an index outside 0 to 12 throws
            // UnknownFieldException.
            when (val i = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loopDone = true
                0 -> {
                    // decodeStringElement reads a plain string with no null handling, unlike the
                    // nullable elements around it.
                    f0 = decodeStringElement(descriptor, 0)
                    fieldBits = fieldBits or (1 shl 0)
                }
                1 -> {
                    // The current slot is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available.
                    f1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), f1)
                    fieldBits = fieldBits or (1 shl 1)
                }
                2 -> {
                    f2 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), f2)
                    fieldBits = fieldBits or (1 shl 2)
                }
                3 -> {
                    f3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), f3)
                    fieldBits = fieldBits or (1 shl 3)
                }
                4 -> {
                    f4 = decodeNullableSerializableElement(descriptor, 4, String.serializer(), f4)
                    fieldBits = fieldBits or (1 shl 4)
                }
                5 -> {
                    // displayTitle is the second required element, so it is read the same way as
                    // id.
                    f5 = decodeStringElement(descriptor, 5)
                    fieldBits = fieldBits or (1 shl 5)
                }
                6 -> {
                    f6 = decodeNullableSerializableElement(descriptor, 6, String.serializer(), f6)
                    fieldBits = fieldBits or (1 shl 6)
                }
                7 -> {
                    f7 = decodeNullableSerializableElement(descriptor, 7, String.serializer(), f7)
                    fieldBits = fieldBits or (1 shl 7)
                }
                8 -> {
                    // The tag list is decoded as a list of strings, and an explicit null leaves
                    // the whole list null.
                    f8 = decodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()), f8)
                    fieldBits = fieldBits or (1 shl 8)
                }
                9 -> {
                    // The coordinates and distance are taken as given, with no range check on
                    // latitude, longitude or kilometres.
                    f9 = decodeNullableSerializableElement(descriptor, 9, Double.serializer(), f9)
                    fieldBits = fieldBits or (1 shl 9)
                }
                10 -> {
                    f10 = decodeNullableSerializableElement(descriptor, 10, Double.serializer(), f10)
                    fieldBits = fieldBits or (1 shl 10)
                }
                11 -> {
                    f11 = decodeNullableSerializableElement(descriptor, 11, Double.serializer(), f11)
                    fieldBits = fieldBits or (1 shl 11)
                }
                12 -> {
                    f12 = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), f12)
                    fieldBits = fieldBits or (1 shl 12)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the DTO is built, so the decoder has finished the object
        // before construction.
        endStructure(descriptor)
        ServiceEngineerDto(
            seen = fieldBits,
            id = f0,
            email = f1,
            username = f2,
            firstName = f3,
            lastName = f4,
            displayTitle = f5,
            bio = f6,
            photoUrl = f7,
            serviceCityTags = f8,
            serviceLatitude = f9,
            serviceLongitude = f10,
            distanceKm = f11,
            regionMatch = f12,
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceEngineerDto) = encoder.encodeStructure(descriptor) {
        // id is always written, with no null check or default test.
        encodeStringElement(descriptor, 0, value.id)
        // Each optional element is written when shouldEncodeElementDefault returns true or its
        // value is non-null. With defaults off, a null email produces no email key.
        if (shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.username != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.username)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.firstName != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.firstName)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.lastName != null) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.lastName)
        }
        // displayTitle is written unconditionally, just like id.
        encodeStringElement(descriptor, 5, value.displayTitle)
        if (shouldEncodeElementDefault(descriptor, 6) || value.bio != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.bio)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.photoUrl != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.photoUrl)
        }
        // The list goes through ListSerializer over strings, which matches the serializer used
        // when decoding index 8.
        if (shouldEncodeElementDefault(descriptor, 8) || value.serviceCityTags != null) {
            encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()), value.serviceCityTags)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.serviceLatitude != null) {
            encodeNullableSerializableElement(descriptor, 9, Double.serializer(), value.serviceLatitude)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || value.serviceLongitude != null) {
            encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.serviceLongitude)
        }
        if (shouldEncodeElementDefault(descriptor, 11) || value.distanceKm != null) {
            encodeNullableSerializableElement(descriptor, 11, Double.serializer(), value.distanceKm)
        }
        if (shouldEncodeElementDefault(descriptor, 12) || value.regionMatch != null) {
            encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.regionMatch)
        }
    }

    /**
     * Entries follow the descriptor indices. Only positions 0 and 5 are non-nullable, which
     * matches the two required string elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(String.serializer()).nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
        Boolean.serializer().nullable,
    )
}
