/*
 * Converts ServiceCreateOrderRequestDto to and from an encoded structure with seven elements.
 * Three are required strings (engineerId, offeringSlug, startAt), and four are nullable optional
 * fields for a note, an address and two coordinates. Deserialize walks the keys the decoder
 * returns and records the required ones as bits 1, 2 and 4 of a mask. After the loop it rejects
 * input that lacks any of them, and only then builds the object. Serialize always writes the three
 * strings and writes each optional field only when it is non-null or defaults are encoded. Indexes
 * 0 to 6 must line up across the descriptor, both methods and childSerializers.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ServiceCreateOrderRequestDtoSerializer : GeneratedSerializer<ServiceCreateOrderRequestDto> {
    /**
     * The first three elements lack isOptional, so they are required. The rest may be absent and
     * then default to null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceCreateOrderRequestDto") {
            element("engineerId", String.serializer().descriptor)
            element("offeringSlug", String.serializer().descriptor)
            element("startAt", String.serializer().descriptor)
            element("customerNote", String.serializer().nullable.descriptor, isOptional = true)
            element("serviceAddress", String.serializer().nullable.descriptor, isOptional = true)
            element("serviceLat", Double.serializer().nullable.descriptor, isOptional = true)
            element("serviceLng", Double.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): ServiceCreateOrderRequestDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Bits of the required elements that were read.
        var seen = 0
        // Required fields start null and are trusted only after the mask check. Optional fields
        // also start null, which is their constructor default, so an absent key and an explicit
        // null give the same result.
        var engineerId: String? = null
        var offeringSlug: String? = null
        var startAt: String? = null
        var customerNote: String? = null
        var serviceAddress: String? = null
        var serviceLat: Double? = null
        var serviceLng: Double? = null
        loop@ while (true) {
            // Each required branch ORs its own bit into seen: engineerId sets 1, offeringSlug 2
            // and startAt 4. A repeated key overwrites the earlier value and sets the same bit
            // again.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    engineerId = compositeDecoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    offeringSlug = compositeDecoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    startAt = compositeDecoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> customerNote = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, String.serializer(), customerNote)
                4 -> serviceAddress = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, String.serializer(), serviceAddress)
                // Coordinates decode through the nullable Double serializer, so a null in the
                // input stays null rather than becoming a number.
                5 -> serviceLat = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), serviceLat)
                6 -> serviceLng = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), serviceLng)
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // The value 7 is bits 1, 2 and 4 together. For example, input with engineerId and startAt
        // but no offeringSlug gives seen = 5. Since 5 and 7 = 5, which is not 7,
        // throwMissingFieldException names offeringSlug as missing.
        if ((seen and 7) != 7) {
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! assertions hold because the mask check above throws first when any required field
        // is absent.
        return ServiceCreateOrderRequestDto(
            engineerId = engineerId!!,
            offeringSlug = offeringSlug!!,
            startAt = startAt!!,
            customerNote = customerNote,
            serviceAddress = serviceAddress,
            serviceLat = serviceLat,
            serviceLng = serviceLng,
        )
    }

    override fun serialize(encoder: Encoder, value: ServiceCreateOrderRequestDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The required strings are written unconditionally, in index order.
        compositeEncoder.encodeStringElement(descriptor, 0, value.engineerId)
        compositeEncoder.encodeStringElement(descriptor, 1, value.offeringSlug)
        compositeEncoder.encodeStringElement(descriptor, 2, value.startAt)
        // Each optional field is skipped when it is null, unless defaults are encoded. For
        // example, a request with the three required values plus serviceLat = 55.7 encodes four
        // elements.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.customerNote != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.customerNote,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.serviceAddress != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.serviceAddress,
            )
        }
        // serviceLat and serviceLng are tested separately, so one coordinate can be written
        // without the other.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.serviceLat != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                Double.serializer(),
                value.serviceLat,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.serviceLng != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                Double.serializer(),
                value.serviceLng,
            )
        }
        compositeEncoder.endStructure(descriptor)
    }

    /**
     * Serializers in descriptor index order. The nullable wrappers at indexes 3 to 6 match the
     * nullable element descriptors.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        Double.serializer().nullable,
    )
}
