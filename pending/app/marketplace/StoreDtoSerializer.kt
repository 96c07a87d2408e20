/*
 * Converts StoreDto to and from any kotlinx.serialization format, handling its eighteen properties
 * by index. The descriptor fixes each property's index and marks only _id and name as required.
 * deserialize, serialize and childSerializers all address properties by those same indices, so
 * their order must stay in step. Reading fills locals that start at defaults, records which
 * required fields arrived in a bitmask, and fails after the loop if one is absent. Writing always
 * emits _id and name, and emits any other property only when it differs from its default or the
 * format asks for defaults.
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
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed because GeneratedSerializer, PluginGeneratedSerialDescriptor and
 * throwMissingFieldException are marked as internal kotlinx.serialization API.
 */
@OptIn(InternalSerializationApi::class)
internal object StoreDtoSerializer : GeneratedSerializer<StoreDto> {
    /**
     * The count 18 must equal the number of addElement calls below. The second argument marks an
     * element optional: false for the first two, true for the rest. Required presence is enforced
     * by the mask check after decoding.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.StoreDto", this, 18).also {
        // Index 0 uses the key _id, while the Kotlin property it fills is id.
        it.addElement("_id", false)
        it.addElement("name", false)
        it.addElement("description", true)
        it.addElement("address", true)
        it.addElement("phone", true)
        it.addElement("email", true)
        it.addElement("website", true)
        it.addElement("rating", true)
        it.addElement("reviewCount", true)
        it.addElement("isVerified", true)
        it.addElement("workingHours", true)
        it.addElement("location", true)
        it.addElement("categories", true)
        it.addElement("deliveryOptions", true)
        it.addElement("paymentMethods", true)
        it.addElement("createdAt", true)
        it.addElement("updatedAt", true)
        it.addElement("distanceKm", true)
    }

    override fun deserialize(decoder: Decoder): StoreDto {
        val dec = decoder.beginStructure(descriptor)
        // Delivery options and payment methods reuse StoreDto's own serializer table at indices 13
        // and 14, so those entries must keep those positions.
        val childSerializers = StoreDto.childSerializers
        // This is a bitmask of required fields seen: 1 for _id and 2 for name. For example, input
        // with only _id leaves 1, and 1 and 3 is 1, not 3, so decoding fails.
        var seen = 0
        // This placeholder is never returned unless _id was actually decoded, because the mask
        // check below throws otherwise.
        var id = ""
        var name = ""
        // The starting values of the optional locals are the same defaults serialize compares
        // against. A field skipped on write therefore comes back equal on read.
        var description = ""
        var address = ""
        var phone = ""
        var email = ""
        var website: String? = null
        var rating = 0.0
        var reviewCount = 0
        var isVerified = false
        var workingHours = WorkingHoursDto()
        var location = LocationDto()
        var categories: List<String> = emptyList()
        var deliveryOptions: List<DeliveryOptionDto> = emptyList()
        var paymentMethods: List<String> = emptyList()
        var createdAt: String? = null
        var updatedAt: String? = null
        var distanceKm: Double? = null

        // The loop runs until the decoder reports DECODE_DONE. Indices may arrive in any order and
        // optional ones may be missing. A repeated index is decoded again into the same local.
        var cont = true
        while (cont) {
            when (val idx = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> cont = false
                0 -> {
                    id = dec.decodeStringElement(descriptor, idx)
                    seen = seen or 1
                }
                1 -> {
                    name = dec.decodeStringElement(descriptor, idx)
                    seen = seen or 2
                }
                2 -> description = dec.decodeStringElement(descriptor, idx)
                3 -> address = dec.decodeStringElement(descriptor, idx)
                4 -> phone = dec.decodeStringElement(descriptor, idx)
                5 -> email = dec.decodeStringElement(descriptor, idx)
                // The current local is passed as the previous value, as for every nullable and
                // nested element below.
                6 -> website = dec.decodeNullableSerializableElement(descriptor, idx, String.serializer(), website)
                7 -> rating = dec.decodeDoubleElement(descriptor, idx)
                8 -> reviewCount = dec.decodeIntElement(descriptor, idx)
                9 -> isVerified = dec.decodeBooleanElement(descriptor, idx)
                10 -> workingHours = dec.decodeSerializableElement(descriptor, idx, WorkingHoursDtoSerializer, workingHours)
                11 -> location = dec.decodeSerializableElement(descriptor, idx, LocationDtoSerializer, location)
                12 -> categories = dec.decodeSerializableElement(descriptor, idx, StringIdListSerializer, categories)
                13 -> deliveryOptions = dec.decodeSerializableElement(descriptor, idx, childSerializers[13], deliveryOptions)
                14 -> paymentMethods = dec.decodeSerializableElement(descriptor, idx, childSerializers[14], paymentMethods)
                15 -> createdAt = dec.decodeNullableSerializableElement(descriptor, idx, String.serializer(), createdAt)
                16 -> updatedAt = dec.decodeNullableSerializableElement(descriptor, idx, String.serializer(), updatedAt)
                17 -> distanceKm = dec.decodeNullableSerializableElement(descriptor, idx, Double.serializer(), distanceKm)
                else -> throw UnknownFieldException(idx)
            }
        }

        // The structure is closed before validating, so a missing-field error is raised only after
        // the whole object was read.
        dec.endStructure(descriptor)

        // "_id" and "name" are required
        if ((seen and 3) != 3) {
            // This reports which required bits are absent from seen, using the descriptor's
            // element names.
            throwMissingFieldException(seen, 3, descriptor)
        }

        // Named arguments keep each local bound to its property even if the constructor's
        // parameter order changes.
        return StoreDto(
            id = id,
            name = name,
            description = description,
            address = address,
            phone = phone,
            email = email,
            website = website,
            rating = rating,
            reviewCount = reviewCount,
            isVerified = isVerified,
            workingHours = workingHours,
            location = location,
            categories = categories,
            deliveryOptions = deliveryOptions,
            paymentMethods = paymentMethods,
            createdAt = createdAt,
            updatedAt = updatedAt,
            distanceKm = distanceKm
        )
    }

    /**
     * _id and name are written unconditionally. Every other element is written if
     * shouldEncodeElementDefault returns true for its index, and otherwise only when it differs
     * from its default. For example, a store with reviewCount 0 and isVerified false writes
     * neither key unless defaults are requested.
     */
    override fun serialize(encoder: Encoder, value: StoreDto) {
        val enc = encoder.beginStructure(descriptor)
        val childSerializers = StoreDto.childSerializers
        enc.encodeStringElement(descriptor, 0, value.id)
        enc.encodeStringElement(descriptor, 1, value.name)
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.description != "") {
            enc.encodeStringElement(descriptor, 2, value.description)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.address != "") {
            enc.encodeStringElement(descriptor, 3, value.address)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.phone != "") {
            enc.encodeStringElement(descriptor, 4, value.phone)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.email != "") {
            enc.encodeStringElement(descriptor, 5, value.email)
        }
        // website defaults to null, so an explicit null is written only when the format encodes
        // defaults.
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.website != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.website)
        }
        // Any rating whose compareTo with 0.0 is nonzero is written. For example, 4.5 is written
        // and 0.0 is skipped.
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.rating.compareTo(0.0) != 0) {
            enc.encodeDoubleElement(descriptor, 7, value.rating)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.reviewCount != 0) {
            enc.encodeIntElement(descriptor, 8, value.reviewCount)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.isVerified) {
            enc.encodeBooleanElement(descriptor, 9, value.isVerified)
        }
        // The value is compared with != against a new WorkingHoursDto(). A value equal to that
        // instance is omitted, and deserialize restores that same default.
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.workingHours != WorkingHoursDto()) {
            enc.encodeSerializableElement(descriptor, 10, WorkingHoursDtoSerializer, value.workingHours)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.location != LocationDto()) {
            enc.encodeSerializableElement(descriptor, 11, LocationDtoSerializer, value.location)
        }
        // Index 12 uses StringIdListSerializer here, in deserialize and in childSerializers, so
        // all three must change together.
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.categories != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 12, StringIdListSerializer, value.categories)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 13) || value.deliveryOptions != emptyList<DeliveryOptionDto>()) {
            enc.encodeSerializableElement(descriptor, 13, childSerializers[13], value.deliveryOptions)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 14) || value.paymentMethods != emptyList<String>()) {
            enc.encodeSerializableElement(descriptor, 14, childSerializers[14], value.paymentMethods)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 15) || value.createdAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.createdAt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 16) || value.updatedAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.updatedAt)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 17) || value.distanceKm != null) {
            enc.encodeNullableSerializableElement(descriptor, 17, Double.serializer(), value.distanceKm)
        }
        enc.endStructure(descriptor)
    }

    /**
     * This returns one serializer per descriptor element in index order. Entries for nullable
     * properties wrap the base serializer with nullable, matching the nullable decode and encode
     * calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = StoreDto.childSerializers
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            Double.serializer(),
            Int.serializer(),
            Boolean.serializer(),
            WorkingHoursDtoSerializer,
            LocationDtoSerializer,
            StringIdListSerializer,
            childSerializers[13],
            childSerializers[14],
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable
        )
    }
}
