/*
 * Hand-written kotlinx.serialization serializer for a monthly analytics record in which every
 * element is nullable and optional. The descriptor fixes six element names at indices 0 to 5.
 * deserialize maps each index the decoder reports to a local variable, and serialize writes the
 * elements back in the same index order. An absent element stays null, and on encode a null
 * element is skipped unless the format asks for defaults to be written. Both methods bracket all
 * element calls between beginStructure and endStructure on the same descriptor.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.serializer

@Serializable(with = ServiceAnalyticsDtoSerializer::class)
data class ServiceAnalyticsDto(
    val year: Int? = null,
    val month: Int? = null,
    val counts: ServiceAnalyticsCountsDto? = null,
    val revenueRub: Int? = null,
    val serviceMinutes: Int? = null,
    val heatmapWeekdayMinutes: List<Int>? = null,
)

@OptIn(ExperimentalSerializationApi::class)
object ServiceAnalyticsDtoSerializer : KSerializer<ServiceAnalyticsDto> {
    /**
     * Built once and reused for element 5 in both directions; it handles the inner list, while the
     * nullable element calls handle a list that is null as a whole.
     */
    private val intListSerializer = ListSerializer(serializer<Int>())

    /**
     * The element order here defines the indices used by every when branch and encode call below,
     * so inserting or reordering an element means renumbering both methods.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceAnalyticsDto") {
        element("year", serialDescriptor<Int?>(), isOptional = true)
        element("month", serialDescriptor<Int?>(), isOptional = true)
        element("counts", serialDescriptor<ServiceAnalyticsCountsDto?>(), isOptional = true)
        element("revenueRub", serialDescriptor<Int?>(), isOptional = true)
        element("serviceMinutes", serialDescriptor<Int?>(), isOptional = true)
        element("heatmapWeekdayMinutes", serialDescriptor<List<Int>?>(), isOptional = true)
    }

    /**
     * Loops over decoder-reported indices until DECODE_DONE, so elements may arrive in any order
     * and any of them may be missing; missing ones keep their initial null. Example: an input
     * holding only month = 3 yields ServiceAnalyticsDto(year = null, month = 3, with every other
     * property null).
     */
    override fun deserialize(decoder: Decoder): ServiceAnalyticsDto {
        val dec = decoder.beginStructure(descriptor)
        var year: Int? = null
        var month: Int? = null
        var counts: ServiceAnalyticsCountsDto? = null
        var revenueRub: Int? = null
        var serviceMinutes: Int? = null
        var heatmapWeekdayMinutes: List<Int>? = null
        while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> year = dec.decodeNullableSerializableElement(descriptor, 0, serializer<Int?>(), year)
                1 -> month = dec.decodeNullableSerializableElement(descriptor, 1, serializer<Int?>(), month)
                2 -> counts = dec.decodeNullableSerializableElement(descriptor, 2, serializer<ServiceAnalyticsCountsDto?>(), counts)
                3 -> revenueRub = dec.decodeNullableSerializableElement(descriptor, 3, serializer<Int?>(), revenueRub)
                4 -> serviceMinutes = dec.decodeNullableSerializableElement(descriptor, 4, serializer<Int?>(), serviceMinutes)
                5 -> heatmapWeekdayMinutes = dec.decodeNullableSerializableElement(descriptor, 5, intListSerializer, heatmapWeekdayMinutes)
                // DECODE_DONE ends the loop; any other index outside 0 to 5 throws
                // UnknownFieldException rather than being skipped.
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened at the start; it runs only after the loop has consumed every
        // element.
        dec.endStructure(descriptor)
        return ServiceAnalyticsDto(
            year = year,
            month = month,
            counts = counts,
            revenueRub = revenueRub,
            serviceMinutes = serviceMinutes,
            heatmapWeekdayMinutes = heatmapWeekdayMinutes,
        )
    }

    /**
     * Each element is written when it is non-null, or when shouldEncodeElementDefault reports that
     * the format wants defaults, in which case a null is written explicitly because every default
     * is null. Example: with defaults not requested, a value with only year set encodes just the
     * year element.
     */
    override fun serialize(encoder: Encoder, value: ServiceAnalyticsDto) {
        val enc = encoder.beginStructure(descriptor)
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.year != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, serializer<Int?>(), value.year)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.month != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, serializer<Int?>(), value.month)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.counts != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, serializer<ServiceAnalyticsCountsDto?>(), value.counts)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.revenueRub != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, serializer<Int?>(), value.revenueRub)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.serviceMinutes != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, serializer<Int?>(), value.serviceMinutes)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.heatmapWeekdayMinutes != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, intListSerializer, value.heatmapWeekdayMinutes)
        }
        enc.endStructure(descriptor)
    }
}
