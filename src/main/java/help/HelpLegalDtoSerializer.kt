/*
 * Converts HelpLegalDto to and from kotlinx serialization formats. The descriptor lists three
 * string elements by index. deserialize reads elements in whatever order the decoder reports them
 * and records each one as a bit in seen. serialize always writes all three. The element indices
 * tie the descriptor, the decode branches and the encode calls together, so all three must stay in
 * step when a field is added or reordered.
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
object HelpLegalDtoSerializer : GeneratedSerializer<HelpLegalDto> {
    /**
     * Every element is flagged non-optional, which matches the seen check below that rejects any
     * absent key.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.HelpLegalDto", this, 3).apply {
        addElement("termsUrl", false)
        addElement("privacyUrl", false)
        addElement("websiteUrl", false)
    }

    override fun deserialize(decoder: Decoder): HelpLegalDto {
        val composite = decoder.beginStructure(descriptor)
        // seen is a bitmask: 1 for termsUrl, 2 for privacyUrl, 4 for websiteUrl. Input carrying
        // only terms and website gives 1 or 4 = 5.
        var termsUrl: kotlin.String? = null; var privacyUrl: kotlin.String? = null; var websiteUrl: kotlin.String? = null; var seen = 0; var done = false
        while (!done) {
            // An index of -1 is the decoder's done signal and ends the loop; any other unlisted
            // index is rejected as unknown.
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { // termsUrl
                    termsUrl = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { // privacyUrl
                    privacyUrl = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { // websiteUrl
                    websiteUrl = composite.decodeStringElement(descriptor, 2); seen = seen or 4 }
                -1 -> { // Finalize
                    done = true }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // All three fields are required
        if ((seen and 7) != 7) {
            // With seen 5, (5 and 7) is 5, not 7, so decoding fails and names the missing
            // privacyUrl through the descriptor.
            throwMissingFieldException(seen, 7, descriptor)
        }
        // The !! cannot fail here because the mask check has proved that each variable was
        // assigned.
        return HelpLegalDto(termsUrl = termsUrl!!, privacyUrl = privacyUrl!!, websiteUrl = websiteUrl!!)
    }

    /**
     * Writes all three in index order with no default skipping, consistent with their required
     * status on decode.
     */
    override fun serialize(encoder: Encoder, value: HelpLegalDto) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0,  value.termsUrl)
        composite.encodeStringElement(descriptor, 1,  value.privacyUrl)
        composite.encodeStringElement(descriptor, 2,  value.websiteUrl)
        composite.endStructure(descriptor)
    }

    /**
     * The order must follow element indices 0..2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer()
    )
}
