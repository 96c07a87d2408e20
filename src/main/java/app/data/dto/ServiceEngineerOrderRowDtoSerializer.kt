/*
 * Hand-written serializer for one engineer-facing order row with seven required elements and four
 * optional ones. deserialize records each element it reads as a bit in seen, where descriptor
 * index n sets bit 1 shl n. After closing the structure, it checks the required bits against the
 * mask 0xF7 before building the object. The order id travels under the element name _id, and
 * customerId is kept as a raw JsonElement, so that field needs a JSON decoder or encoder.
 * serialize always writes the required elements and writes optional ones only when non-null or
 * when defaults are requested.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

@Serializable(with = ServiceEngineerOrderRowDtoSerializer::class)
data class ServiceEngineerOrderRowDto(
    @SerialName("_id") val orderId: String,
    val serviceTitle: String,
    val startAt: String,
    val endAt: String? = null,
    val status: String,
    val priceRub: Int,
    val durationMinutes: Int,
    val offeringSlug: String,
    val customerNote: String? = null,
    val serviceAddress: String? = null,
    val customerId: JsonElement? = null,
)

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ServiceEngineerOrderRowDtoSerializer : KSerializer<ServiceEngineerOrderRowDto> {
    /**
     * These indices are shared by the when branches, the encode calls and the seen bits, so
     * reordering elements would also change the 0xF7 mask.
     */
    override val descriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceEngineerOrderRowDto") {
        element("_id", serialDescriptor<String>(), isOptional = false)
        element("serviceTitle", serialDescriptor<String>(), isOptional = false)
        element("startAt", serialDescriptor<String>(), isOptional = false)
        element("endAt", serialDescriptor<String?>(), isOptional = true)
        element("status", serialDescriptor<String>(), isOptional = false)
        element("priceRub", serialDescriptor<Int>(), isOptional = false)
        element("durationMinutes", serialDescriptor<Int>(), isOptional = false)
        element("offeringSlug", serialDescriptor<String>(), isOptional = false)
        element("customerNote", serialDescriptor<String?>(), isOptional = true)
        element("serviceAddress", serialDescriptor<String?>(), isOptional = true)
        element("customerId", serialDescriptor<JsonElement?>(), isOptional = true)
    }

    override fun deserialize(decoder: Decoder): ServiceEngineerOrderRowDto {
        val dec = decoder.beginStructure(descriptor)
        // Bit set of decoded indices; for example, index 4 sets 0x10 and index 10 sets 0x400.
        var seen = 0
        var orderId: String? = null
        var serviceTitle: String? = null
        var startAt: String? = null
        var endAt: String? = null
        var status: String? = null
        // Int elements need a placeholder because they cannot be null; the seen bits, not this 0,
        // tell whether a value was actually read.
        var priceRub = 0
        var durationMinutes = 0
        var offeringSlug: String? = null
        var customerNote: String? = null
        var serviceAddress: String? = null
        var customerId: JsonElement? = null
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    orderId = dec.decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    serviceTitle = dec.decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    startAt = dec.decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    endAt = dec.decodeNullableSerializableElement(descriptor, 3, serializer<String?>(), endAt)
                    // Optional elements also set their bit, but the required check masks out 0x8,
                    // 0x100, 0x200 and 0x400, so their presence never matters.
                    seen = seen or 0x8
                }
                4 -> {
                    status = dec.decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    priceRub = dec.decodeIntElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    durationMinutes = dec.decodeIntElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    offeringSlug = dec.decodeStringElement(descriptor, 7)
                    seen = seen or 0x80
                }
                8 -> {
                    customerNote = dec.decodeNullableSerializableElement(descriptor, 8, serializer<String?>(), customerNote)
                    seen = seen or 0x100
                }
                9 -> {
                    serviceAddress = dec.decodeNullableSerializableElement(descriptor, 9, serializer<String?>(), serviceAddress)
                    seen = seen or 0x200
                }
                10 -> {
                    // The value is not parsed further; whatever JSON value arrives is stored as a
                    // JsonElement for callers to interpret.
                    customerId = dec.decodeNullableSerializableElement(descriptor, 10, JsonElement.serializer(), customerId)
                    seen = seen or 0x400
                }
                // DECODE_DONE ends the loop; any index outside 0 to 10 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the required check, so a missing field is reported only
        // after the whole object has been consumed.
        dec.endStructure(descriptor)
        // Elements 0, 1, 2, 4, 5, 6 and 7 are required
        if ((seen and 0xF7) != 0xF7) {
            // Example: if startAt and priceRub are absent, seen and 0xF7 is 0xD3 rather than 0xF7,
            // so decoding fails with a missing-field exception before reaching the unwraps below.
            throwMissingFieldException(seen, 0xF7, descriptor)
        }
        // Each !! applies only to a required element whose bit passed the check above, so none of
        // them can throw.
        return ServiceEngineerOrderRowDto(
            orderId = orderId!!,
            serviceTitle = serviceTitle!!,
            startAt = startAt!!,
            endAt = endAt,
            status = status!!,
            priceRub = priceRub,
            durationMinutes = durationMinutes,
            offeringSlug = offeringSlug!!,
            customerNote = customerNote,
            serviceAddress = serviceAddress,
            customerId = customerId,
        )
    }

    /**
     * Required elements are written unconditionally in descriptor order. Optional ones are skipped
     * when null unless shouldEncodeElementDefault asks for defaults, in which case an explicit
     * null is written.
     */
    override fun serialize(encoder: Encoder, value: ServiceEngineerOrderRowDto) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, value.orderId)
        enc.encodeStringElement(descriptor, 1, value.serviceTitle)
        enc.encodeStringElement(descriptor, 2, value.startAt)
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.endAt != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, serializer<String?>(), value.endAt)
        }
        enc.encodeStringElement(descriptor, 4, value.status)
        enc.encodeIntElement(descriptor, 5, value.priceRub)
        enc.encodeIntElement(descriptor, 6, value.durationMinutes)
        enc.encodeStringElement(descriptor, 7, value.offeringSlug)
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.customerNote != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, serializer<String?>(), value.customerNote)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.serviceAddress != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, serializer<String?>(), value.serviceAddress)
        }
        // JsonElement's serializer works only with a JSON encoder, so encoding this row in another
        // format fails once customerId is written.
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.customerId != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, JsonElement.serializer(), value.customerId)
        }
        enc.endStructure(descriptor)
    }
}
