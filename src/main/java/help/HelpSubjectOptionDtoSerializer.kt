/*
 * Converts HelpSubjectOptionDto with two required string elements, id at index 0 and label at
 * index 1. Decoding accepts them in any order, tracks which arrived in a two-bit mask, and fails
 * unless both did. Encoding always writes both.
 */
package help

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object HelpSubjectOptionDtoSerializer : GeneratedSerializer<HelpSubjectOptionDto> {
    /**
     * Both elements are non-optional, so there are no defaults to fall back on.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpSubjectOptionDto", this, 2).apply {
        addElement("id", false)
        addElement("label", false)
    }

    override fun deserialize(decoder: Decoder): HelpSubjectOptionDto {
        val composite = decoder.beginStructure(descriptor)
        // seen uses bit 1 for id and bit 2 for label; a payload with only a label leaves seen at
        // 2.
        var id: kotlin.String? = null; var label: kotlin.String? = null; var seen = 0; var done = false
        while (!done) {
            // Returns -1 once the structure has no more elements, which sets done.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { // id
                    id = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { // label
                    label = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                -1 -> { // Finalize
                    done = true }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // Both fields are required
        if ((seen and 3) != 3) {
            // With seen 2, (2 and 3) is not 3, so the absent id is reported before any !! below is
            // reached.
            throwMissingFieldException(seen, 3, descriptor)
        }
        // Both locals are non-null here because the mask check passed.
        return HelpSubjectOptionDto(id = id!!, label = label!!)
    }

    /**
     * Writes both fields unconditionally, in index order.
     */
    override fun serialize(encoder: Encoder, value: HelpSubjectOptionDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0,  value.id)
        composite.encodeStringElement(descriptor, 1,  value.label)
        composite.endStructure(descriptor)
    }

    /**
     * Indices 0 and 1, both plain strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer()
    )
}
