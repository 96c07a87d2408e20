/*
 * Converts StoreAdminDashboardDto to and from a structured format by hand, using a descriptor that
 * lists six optional elements in a fixed index order. deserialize reads whatever keys the decoder
 * reports and keeps null or an empty list for any key that is absent, then builds the DTO by
 * position. serialize writes back only the elements that differ from those defaults, unless the
 * format is set to write defaults. When a field is added or moved, the descriptor, the indices in
 * both methods and the constructor argument order must all change together.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(ExperimentalSerializationApi::class)
internal object StoreAdminDashboardDtoSerializer : KSerializer<StoreAdminDashboardDto> {
    /**
     * Every element is marked optional, so a payload with none of these keys still decodes. The
     * two lists use non-nullable list descriptors, and the other four elements are nullable.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.marketplace.StoreAdminDashboardDto") {
        element("current", StoreAdminDashboardCurrentDto.serializer().nullable.descriptor, isOptional = true)
        element("aov", Double.serializer().nullable.descriptor, isOptional = true)
        element("deltas", StoreAdminDashboardDeltasDto.serializer().nullable.descriptor, isOptional = true)
        element("series", ListSerializer(StoreAdminDashboardSeriesPointDto.serializer()).descriptor, isOptional = true)
        element("topProducts", ListSerializer(StoreAdminTopProductDto.serializer()).descriptor, isOptional = true)
        element("catalog", StoreAdminCatalogDto.serializer().nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): StoreAdminDashboardDto {
        return decoder.decodeStructure(descriptor) {
            // These starting values are the defaults that a missing key leaves in place: null for
            // the four nullable fields and an empty list for series and topProducts.
            var current: StoreAdminDashboardCurrentDto? = null; var aov: Double? = null
            var deltas: StoreAdminDashboardDeltasDto? = null; var series: List<StoreAdminDashboardSeriesPointDto> = emptyList()
            var topProducts: List<StoreAdminTopProductDto> = emptyList(); var catalog: StoreAdminCatalogDto? = null
            while (true) {
                // Indices follow the descriptor order above, so index 3 is series and index 5 is
                // catalog. A key that is reported twice is decoded twice, and the later value
                // overwrites the earlier one.
                when (val i = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> current = decodeNullableSerializableElement(descriptor, 0, StoreAdminDashboardCurrentDto.serializer())
                    1 -> aov = decodeNullableSerializableElement(descriptor, 1, Double.serializer())
                    2 -> deltas = decodeNullableSerializableElement(descriptor, 2, StoreAdminDashboardDeltasDto.serializer())
                    3 -> series = decodeSerializableElement(descriptor, 3, ListSerializer(StoreAdminDashboardSeriesPointDto.serializer()))
                    4 -> topProducts = decodeSerializableElement(descriptor, 4, ListSerializer(StoreAdminTopProductDto.serializer()))
                    5 -> catalog = decodeNullableSerializableElement(descriptor, 5, StoreAdminCatalogDto.serializer())
                    else -> throw UnknownFieldException(i)
                }
            }
            // Arguments are passed by position in descriptor order, so they line up only while the
            // DTO's constructor keeps that same order.
            StoreAdminDashboardDto(current, aov, deltas, series, topProducts, catalog)
        }
    }

    override fun serialize(encoder: Encoder, value: StoreAdminDashboardDto) {
        encoder.encodeStructure(descriptor) {
            // shouldEncodeElementDefault is true when the format is set to write defaults.
            // Otherwise an element equal to its default is skipped; for example, aov = null
            // produces no aov key at all.
            if (shouldEncodeElementDefault(descriptor, 0) || value.current != null) {
                encodeNullableSerializableElement(descriptor, 0, StoreAdminDashboardCurrentDto.serializer(), value.current)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.aov != null) {
                encodeNullableSerializableElement(descriptor, 1, Double.serializer(), value.aov)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.deltas != null) {
                encodeNullableSerializableElement(descriptor, 2, StoreAdminDashboardDeltasDto.serializer(), value.deltas)
            }
            // Lists are compared structurally, so any empty list counts as the default and is
            // omitted, while a list with one point is written.
            if (shouldEncodeElementDefault(descriptor, 3) || value.series != emptyList<StoreAdminDashboardSeriesPointDto>()) {
                encodeSerializableElement(descriptor, 3, ListSerializer(StoreAdminDashboardSeriesPointDto.serializer()), value.series)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.topProducts != emptyList<StoreAdminTopProductDto>()) {
                encodeSerializableElement(descriptor, 4, ListSerializer(StoreAdminTopProductDto.serializer()), value.topProducts)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.catalog != null) {
                encodeNullableSerializableElement(descriptor, 5, StoreAdminCatalogDto.serializer(), value.catalog)
            }
        }
    }
}
