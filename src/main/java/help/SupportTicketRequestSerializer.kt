/*
 * Converts SupportTicketRequest with eight elements: six required (name, email, subject,
 * subjectId, message, urgent) and two optional (source, captchaToken). Decoding collects elements
 * in any order into an eight-bit seen mask and checks only the low six bits, so the optional
 * fields never cause a failure. Encoding always writes the six required fields. It skips source
 * and captchaToken while they hold their defaults, unless the encoder is set to write defaults.
 */
package help

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object SupportTicketRequestSerializer : GeneratedSerializer<SupportTicketRequest> {
    /**
     * The boolean on each addElement marks whether the element is optional; only indices 6 and 7
     * are.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.SupportTicketRequest", this, 8).apply {
        addElement("name", false)
        addElement("email", false)
        addElement("subject", false)
        addElement("subjectId", false)
        addElement("message", false)
        addElement("urgent", false)
        addElement("source", true)
        addElement("captchaToken", true)
    }

    override fun deserialize(decoder: Decoder): SupportTicketRequest {
        val composite = decoder.beginStructure(descriptor)
        // The locals start at the constructor defaults: urgent false, source app, captchaToken
        // null. seen gets one bit per index, from 1 for name up to 128 for captchaToken.
        var name: kotlin.String? = null; var email: kotlin.String? = null; var subject: kotlin.String? = null; var subjectId: kotlin.String? = null; var message: kotlin.String? = null; var urgent: kotlin.Boolean = false; var source: kotlin.String = "app"; var captchaToken: kotlin.String? = null; var seen = 0; var done = false
        while (!done) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { // name
                    name = composite.decodeStringElement(descriptor, 0); seen = seen or 1 }
                1 -> { // email
                    email = composite.decodeStringElement(descriptor, 1); seen = seen or 2 }
                2 -> { // subject
                    subject = composite.decodeStringElement(descriptor, 2); seen = seen or 4 }
                3 -> { // subjectId
                    subjectId = composite.decodeStringElement(descriptor, 3); seen = seen or 8 }
                4 -> { // message
                    message = composite.decodeStringElement(descriptor, 4); seen = seen or 16 }
                5 -> { // urgent
                    // urgent already starts as false, yet it still sets bit 32, because the mask
                    // check and not a null test enforces its presence.
                    urgent = composite.decodeBooleanElement(descriptor, 5); seen = seen or 32 }
                6 -> { // source
                    source = composite.decodeStringElement(descriptor, 6); seen = seen or 64 }
                7 -> { // captchaToken
                    // The current value is passed as the previous one, and an explicit null in the
                    // input is accepted.
                    captchaToken = composite.decodeNullableSerializableElement(descriptor, 7, String.serializer(), captchaToken); seen = seen or 128 }
                -1 -> { // Finalize
                    done = true }
                else -> throw UnknownFieldException(idx)
            }
        }
        composite.endStructure(descriptor)
        // The first six fields are required
        if ((seen and 63) != 63) {
            // 63 covers bits 1 to 32. A payload lacking urgent gives seen 31, which fails. One
            // with every field gives 255, and 255 and 63 is 63, so the optional bits are ignored.
            throwMissingFieldException(seen, 63, descriptor)
        }
        // source and captchaToken fall back to app and null when bits 64 and 128 are clear. Since
        // the locals already start at those values, the result is the same either way.
        return SupportTicketRequest(name = name!!,
            email = email!!,
            subject = subject!!,
            subjectId = subjectId!!,
            message = message!!,
            urgent = urgent,
            source = if ((seen and 64) == 0) "app" else source,
            captchaToken = if ((seen and 128) == 0) null else captchaToken)
    }

    override fun serialize(encoder: Encoder, value: SupportTicketRequest) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0,  value.name)
        composite.encodeStringElement(descriptor, 1,  value.email)
        composite.encodeStringElement(descriptor, 2,  value.subject)
        composite.encodeStringElement(descriptor, 3,  value.subjectId)
        composite.encodeStringElement(descriptor, 4,  value.message)
        composite.encodeBooleanElement(descriptor, 5,  value.urgent)
        // A request built with the default source is written without a source key, unless the
        // encoder is configured to encode defaults.
        if (composite.shouldEncodeElementDefault (descriptor, 6) || value.source != "app") {
            composite.encodeStringElement(descriptor, 6,  value.source)
        }
        // A null token is left out by the same rule; a non-null token is always written.
        if (composite.shouldEncodeElementDefault (descriptor, 7) || value.captchaToken != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.captchaToken)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Entries follow element indices; only captchaToken, at index 7, is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), Boolean.serializer(), String.serializer(), String.serializer().nullable
    )
}
