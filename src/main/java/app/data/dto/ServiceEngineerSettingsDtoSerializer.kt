/*
 * Converts engineer settings to and from a structure of 17 elements, each optional and nullable,
 * matching the DTO's constructor parameters. The descriptor assigns each field an index from 0 to
 * 16. Deserialize reads elements by those indices into local variables and builds the DTO once the
 * decoder reports DECODE_DONE, while serialize writes each field under the same index. The
 * descriptor, the when branches and the encode calls must be edited together whenever a field is
 * added, removed or reordered.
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

object ServiceEngineerSettingsDtoSerializer : KSerializer<ServiceEngineerSettingsDto> {
    /**
     * Element order here defines the indices used below: workStartTime is 0 and noShowCount is 16.
     * Moving an element without renumbering the when branches and encode calls would decode values
     * into the wrong fields or fail on a type mismatch. isOptional = true lets a decoder accept
     * input in which any element is absent.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerSettingsDto") {
        element("workStartTime", String.serializer().nullable.descriptor, isOptional = true)
        element("workEndTime", String.serializer().nullable.descriptor, isOptional = true)
        element("slotMinutes", Int.serializer().nullable.descriptor, isOptional = true)
        element("firstName", String.serializer().nullable.descriptor, isOptional = true)
        element("lastName", String.serializer().nullable.descriptor, isOptional = true)
        element("displayTitle", String.serializer().nullable.descriptor, isOptional = true)
        element("bio", String.serializer().nullable.descriptor, isOptional = true)
        element("photoUrl", String.serializer().nullable.descriptor, isOptional = true)
        // serviceCityTags is a nullable list of non-null strings, so a null entry inside the list
        // is not accepted by this element's serializer.
        element("serviceCityTags", ListSerializer(String.serializer()).nullable.descriptor, isOptional = true)
        element("serviceLatitude", Double.serializer().nullable.descriptor, isOptional = true)
        element("serviceLongitude", Double.serializer().nullable.descriptor, isOptional = true)
        element("visitBufferMinutes", Int.serializer().nullable.descriptor, isOptional = true)
        element("maxOrdersPerDay", Int.serializer().nullable.descriptor, isOptional = true)
        element("maxServiceHoursPerDay", Double.serializer().nullable.descriptor, isOptional = true)
        element("serviceRadiusKm", Double.serializer().nullable.descriptor, isOptional = true)
        // The deposit element reuses ServiceEngineerDepositSerializer wrapped as nullable, so its
        // nested structure is decoded and encoded by that serializer.
        element("deposit", ServiceEngineerDepositSerializer.nullable.descriptor, isOptional = true)
        element("noShowCount", Int.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Every local starts as null, so any element the input leaves out reaches the constructor as
     * null, the same as the DTO's defaults.
     */
    override fun deserialize(decoder: Decoder): ServiceEngineerSettingsDto = decoder.decodeStructure(descriptor) {
        var workStartTime: String? = null
        var workEndTime: String? = null
        var slotMinutes: Int? = null
        var firstName: String? = null
        var lastName: String? = null
        var displayTitle: String? = null
        var bio: String? = null
        var photoUrl: String? = null
        var serviceCityTags: List<String>? = null
        var serviceLatitude: Double? = null
        var serviceLongitude: Double? = null
        var visitBufferMinutes: Int? = null
        var maxOrdersPerDay: Int? = null
        var maxServiceHoursPerDay: Double? = null
        var serviceRadiusKm: Double? = null
        var deposit: ServiceEngineerDepositDto? = null
        var noShowCount: Int? = null
        // The loop asks the decoder for the next element index until DECODE_DONE; formats may
        // supply elements in any order, and an index outside 0 to 16 ends decoding with
        // UnknownFieldException.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                // The current local is passed as the previous value; if a key appears twice, the
                // assignment keeps the later decoded value. An explicit null leaves the field null
                // as well.
                0 -> workStartTime = decodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, workStartTime)
                1 -> workEndTime = decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, workEndTime)
                2 -> slotMinutes = decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, slotMinutes)
                3 -> firstName = decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, firstName)
                4 -> lastName = decodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, lastName)
                5 -> displayTitle = decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, displayTitle)
                6 -> bio = decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, bio)
                7 -> photoUrl = decodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, photoUrl)
                // A fresh ListSerializer is built on each pass, matching the one in the
                // descriptor; an empty list decodes to an empty, non-null list.
                8 -> serviceCityTags = decodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable, serviceCityTags)
                9 -> serviceLatitude = decodeNullableSerializableElement(descriptor, 9, Double.serializer().nullable, serviceLatitude)
                10 -> serviceLongitude = decodeNullableSerializableElement(descriptor, 10, Double.serializer().nullable, serviceLongitude)
                11 -> visitBufferMinutes = decodeNullableSerializableElement(descriptor, 11, Int.serializer().nullable, visitBufferMinutes)
                12 -> maxOrdersPerDay = decodeNullableSerializableElement(descriptor, 12, Int.serializer().nullable, maxOrdersPerDay)
                13 -> maxServiceHoursPerDay = decodeNullableSerializableElement(descriptor, 13, Double.serializer().nullable, maxServiceHoursPerDay)
                14 -> serviceRadiusKm = decodeNullableSerializableElement(descriptor, 14, Double.serializer().nullable, serviceRadiusKm)
                // An explicit null and an absent deposit both leave deposit null.
                15 -> deposit = decodeNullableSerializableElement(descriptor, 15, ServiceEngineerDepositSerializer.nullable, deposit)
                16 -> noShowCount = decodeNullableSerializableElement(descriptor, 16, Int.serializer().nullable, noShowCount)
                else -> throw UnknownFieldException(index)
            }
        }
        // Named arguments map each local to its parameter, so the constructor's parameter order
        // can change without affecting this call, but a new parameter needs its own local and
        // branch.
        ServiceEngineerSettingsDto(
            workStartTime = workStartTime,
            workEndTime = workEndTime,
            slotMinutes = slotMinutes,
            firstName = firstName,
            lastName = lastName,
            displayTitle = displayTitle,
            bio = bio,
            photoUrl = photoUrl,
            serviceCityTags = serviceCityTags,
            serviceLatitude = serviceLatitude,
            serviceLongitude = serviceLongitude,
            visitBufferMinutes = visitBufferMinutes,
            maxOrdersPerDay = maxOrdersPerDay,
            maxServiceHoursPerDay = maxServiceHoursPerDay,
            serviceRadiusKm = serviceRadiusKm,
            deposit = deposit,
            noShowCount = noShowCount,
        )
    }

    /**
     * Encoding visits indices 0 to 16 in order. For example, with a format that does not encode
     * defaults, ServiceEngineerSettingsDto(slotMinutes = 30, bio = null) writes only index 2 with
     * the value 30; the other 16 elements are skipped, and decoding that output restores the same
     * object.
     */
    override fun serialize(encoder: Encoder, value: ServiceEngineerSettingsDto) = encoder.encodeStructure(descriptor) {
        // Null elements are written only when the format asks for default values.
        if (shouldEncodeElementDefault(descriptor, 0) || value.workStartTime != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer().nullable, value.workStartTime)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || value.workEndTime != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, value.workEndTime)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || value.slotMinutes != null) {
            encodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, value.slotMinutes)
        }
        if (shouldEncodeElementDefault(descriptor, 3) || value.firstName != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, value.firstName)
        }
        if (shouldEncodeElementDefault(descriptor, 4) || value.lastName != null) {
            encodeNullableSerializableElement(descriptor, 4, String.serializer().nullable, value.lastName)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || value.displayTitle != null) {
            encodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, value.displayTitle)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || value.bio != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.bio)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || value.photoUrl != null) {
            encodeNullableSerializableElement(descriptor, 7, String.serializer().nullable, value.photoUrl)
        }
        // An empty list is non-null and is therefore written as an empty list, while a null list
        // is omitted unless defaults are requested.
        if (shouldEncodeElementDefault(descriptor, 8) || value.serviceCityTags != null) {
            encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()).nullable, value.serviceCityTags)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || value.serviceLatitude != null) {
            encodeNullableSerializableElement(descriptor, 9, Double.serializer().nullable, value.serviceLatitude)
        }
        // Latitude and longitude are guarded separately, so one can be written while the other is
        // omitted.
        if (shouldEncodeElementDefault(descriptor, 10) || value.serviceLongitude != null) {
            encodeNullableSerializableElement(descriptor, 10, Double.serializer().nullable, value.serviceLongitude)
        }
        if (shouldEncodeElementDefault(descriptor, 11) || value.visitBufferMinutes != null) {
            encodeNullableSerializableElement(descriptor, 11, Int.serializer().nullable, value.visitBufferMinutes)
        }
        if (shouldEncodeElementDefault(descriptor, 12) || value.maxOrdersPerDay != null) {
            encodeNullableSerializableElement(descriptor, 12, Int.serializer().nullable, value.maxOrdersPerDay)
        }
        if (shouldEncodeElementDefault(descriptor, 13) || value.maxServiceHoursPerDay != null) {
            encodeNullableSerializableElement(descriptor, 13, Double.serializer().nullable, value.maxServiceHoursPerDay)
        }
        if (shouldEncodeElementDefault(descriptor, 14) || value.serviceRadiusKm != null) {
            encodeNullableSerializableElement(descriptor, 14, Double.serializer().nullable, value.serviceRadiusKm)
        }
        // The deposit is handed to ServiceEngineerDepositSerializer only when present; a null
        // deposit passes through the nullable wrapper as a null.
        if (shouldEncodeElementDefault(descriptor, 15) || value.deposit != null) {
            encodeNullableSerializableElement(descriptor, 15, ServiceEngineerDepositSerializer.nullable, value.deposit)
        }
        if (shouldEncodeElementDefault(descriptor, 16) || value.noShowCount != null) {
            encodeNullableSerializableElement(descriptor, 16, Int.serializer().nullable, value.noShowCount)
        }
    }
}
