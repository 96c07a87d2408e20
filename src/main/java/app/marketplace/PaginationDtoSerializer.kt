/*
 * Encodes and decodes PaginationDto by hand as four optional integers, page, limit, total and
 * pages, at indices 0 to 3. serialize and deserialize share the same defaults (1, 20, 0, 1). A
 * value left at its default is therefore omitted on output, unless the format asks to encode
 * defaults, and is restored on input when its key is absent.
 */
package app.marketplace

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PaginationDtoSerializer : GeneratedSerializer<PaginationDto> {
    /**
     * Each element is marked optional, so an absent key is not an error and that field keeps its
     * default.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.marketplace.PaginationDto", this,4).apply {
            addElement("page", true)
            addElement("limit", true)
            addElement("total", true)
            addElement("pages", true)
        }

    override fun serialize(encoder: Encoder, value: PaginationDto) {
        val output = encoder.beginStructure(descriptor)
        // Example: page 1, limit 50, total 0, pages 1 writes only limit, since the other three
        // equal their defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.page != 1) {
            output.encodeIntElement(descriptor, 0, value.page)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.limit != 20) {
            output.encodeIntElement(descriptor, 1, value.limit)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.total != 0) {
            output.encodeIntElement(descriptor, 2, value.total)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.pages != 1) {
            output.encodeIntElement(descriptor, 3, value.pages)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): PaginationDto {
        val composite = decoder.beginStructure(descriptor)
        // These starting values must match the defaults compared in serialize; input holding only
        // page 3 gives page 3, limit 20, total 0, pages 1.
        var page = 1
        var limit = 20
        var total = 0
        var pages = 1
        loop@ while (true) {
            // Elements arrive in whatever order the decoder reports them; an index outside 0..3
            // that is not DECODE_DONE throws UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                0 -> page = composite.decodeIntElement(descriptor, 0)
                1 -> limit = composite.decodeIntElement(descriptor, 1)
                2 -> total = composite.decodeIntElement(descriptor, 2)
                3 -> pages = composite.decodeIntElement(descriptor, 3)
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return PaginationDto(15, page, limit, total, pages)
    }

    /**
     * Order matches element indices 0 to 3.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
}
