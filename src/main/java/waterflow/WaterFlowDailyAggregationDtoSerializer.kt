/*
 * Encodes and decodes WaterFlowDailyAggregationDto as an eight-element structure that nests a list
 * of HourlyDataDto and one SummaryDto through their serializers. Decoding fills nullable locals
 * while a bitmask records each element seen. After the structure ends, it requires _id, deviceId,
 * date and summary, then builds the object with defaults for the rest. Encoding always writes the
 * required elements. It writes hourlyData only when non-empty, and the nullable fields only when
 * non-null, unless the format asks for defaults.
 */
package waterflow

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WaterFlowDailyAggregationDtoSerializer : GeneratedSerializer<WaterFlowDailyAggregationDto> {

    /**
     * Indices 0..7 follow this order and are used by deserialize, serialize and childSerializers
     * alike, so reordering here shifts every index.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.garvabex.app.data.waterflow.WaterFlowDailyAggregationDto") {
            element<String>("_id")
            element<String>("deviceId")
            element<String>("date")
            // The nested descriptors come from the same list and summary serializers used for
            // decoding, so the schema matches the values actually read.
            element("hourlyData", ListSerializer(HourlyDataDtoSerializer).descriptor, isOptional = true)
            element("summary", SummaryDtoSerializer.descriptor)
            element<Int?>("__v", isOptional = true)
            element<String?>("createdAt", isOptional = true)
            element<String?>("updatedAt", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): WaterFlowDailyAggregationDto {
        val desc = descriptor
        val inputComposite = decoder.beginStructure(desc)

        // Bit n marks element index n: 1 _id, 2 deviceId, 4 date, 8 hourlyData, 0x10 summary, 0x20
        // __v, 0x40 createdAt, 0x80 updatedAt.
        var seen = 0
        // Locals start as null so absent elements can be told apart, and the defaults are applied
        // only when the object is built.
        var id: String? = null
        var deviceId: String? = null
        var date: String? = null
        var hourlyData: List<HourlyDataDto>? = null
        var summary: SummaryDto? = null
        var version: Int? = null
        var createdAt: String? = null
        var updatedAt: String? = null

        var cursor = true
        while (cursor) {
            when (val index = inputComposite.decodeElementIndex(desc)) {
                -1 -> cursor = false

                0 -> {
                    id = inputComposite.decodeStringElement(desc, 0)
                    seen = seen or 1
                }

                1 -> {
                    deviceId = inputComposite.decodeStringElement(desc, 1)
                    seen = seen or 2
                }

                2 -> {
                    date = inputComposite.decodeStringElement(desc, 2)
                    seen = seen or 4
                }

                3 -> {
                    // Passing the earlier hourlyData as the previous value lets a repeated key
                    // decode with the prior result available.
                    hourlyData =
                        inputComposite.decodeSerializableElement(
                            desc,
                            3,
                            ListSerializer(HourlyDataDtoSerializer),
                            hourlyData,
                        )
                    seen = seen or 8
                }

                4 -> {
                    summary =
                        inputComposite.decodeSerializableElement(
                            desc,
                            4,
                            SummaryDtoSerializer,
                            summary,
                        )
                    seen = seen or 0x10
                }

                5 -> {
                    version = inputComposite.decodeNullableSerializableElement(desc, 5, Int.serializer(), version)
                    seen = seen or 0x20
                }

                6 -> {
                    createdAt = inputComposite.decodeNullableSerializableElement(desc, 6, String.serializer(), createdAt)
                    seen = seen or 0x40
                }

                7 -> {
                    updatedAt = inputComposite.decodeNullableSerializableElement(desc, 7, String.serializer(), updatedAt)
                    seen = seen or 0x80
                }

                else -> throw UnknownFieldException(index)
            }
        }

        inputComposite.endStructure(desc)

        // "_id", "deviceId", "date" and "summary" are required
        if ((seen and 0x17) != 0x17) {
            throwMissingFieldException(seen, 0x17, desc)
        }

        // Each required bit is set only in the branch that assigns its variable, so the !!
        // operators below run only on assigned values once the check has passed.
        return WaterFlowDailyAggregationDto(
            id = id!!,
            deviceId = deviceId!!,
            date = date!!,
            hourlyData = hourlyData ?: emptyList(),
            summary = summary!!,
            version = version,
            createdAt = createdAt,
            updatedAt = updatedAt,
        )
    }

    override fun serialize(encoder: Encoder, value: WaterFlowDailyAggregationDto) {
        val desc = descriptor
        val outputComposite = encoder.beginStructure(desc)

        outputComposite.encodeStringElement(desc, 0, value.id)
        outputComposite.encodeStringElement(desc, 1, value.deviceId)
        outputComposite.encodeStringElement(desc, 2, value.date)

        // Comparing with emptyList matches the class default, so an empty hourlyData is omitted
        // just as a missing one decodes to empty.
        if (outputComposite.shouldEncodeElementDefault(desc, 3) || value.hourlyData != emptyList<HourlyDataDto>()) {
            outputComposite.encodeSerializableElement(
                desc,
                3,
                ListSerializer(HourlyDataDtoSerializer),
                value.hourlyData,
            )
        }

        // Summary is required and has no default, so it is always written.
        outputComposite.encodeSerializableElement(
            desc,
            4,
            SummaryDtoSerializer,
            value.summary,
        )

        // The same skip rule applies to __v, createdAt and updatedAt: null is omitted unless
        // defaults are encoded.
        if (outputComposite.shouldEncodeElementDefault(desc, 5) || value.version != null) {
            outputComposite.encodeNullableSerializableElement(
                desc,
                5,
                Int.serializer(),
                value.version,
            )
        }

        if (outputComposite.shouldEncodeElementDefault(desc, 6) || value.createdAt != null) {
            outputComposite.encodeNullableSerializableElement(
                desc,
                6,
                String.serializer(),
                value.createdAt,
            )
        }

        if (outputComposite.shouldEncodeElementDefault(desc, 7) || value.updatedAt != null) {
            outputComposite.encodeNullableSerializableElement(
                desc,
                7,
                String.serializer(),
                value.updatedAt,
            )
        }

        outputComposite.endStructure(desc)
    }

    /**
     * Entries follow descriptor order. The optional elements with null defaults use nullable
     * serializers, while hourlyData's list serializer is non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(), String.serializer(), String.serializer(), ListSerializer(
                HourlyDataDtoSerializer
            ), SummaryDtoSerializer, Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
        )
}
