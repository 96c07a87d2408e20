/*
 * Converts SupportTicketResponse, whose six elements are all optional. Decoding keeps no seen
 * mask. Missing keys leave the locals at the same values the data class declares, so an empty
 * object decodes to success false with every other field null. Encoding skips each field still at
 * its default unless the encoder is configured to write defaults. A false success, including one
 * from an absent key, is what SupportRepository.sendTicket treats as a rejection, choosing
 * details, then message, then error as the exception text.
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

@OptIn(InternalSerializationApi::class)
object SupportTicketResponseSerializer : GeneratedSerializer<SupportTicketResponse> {
    /**
     * Every element is flagged optional, so no input key is required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.help.SupportTicketResponse", this, 6).apply {
        addElement("success", true)
        addElement("ticketNumber", true)
        addElement("mailSent", true)
        addElement("message", true)
        addElement("error", true)
        addElement("details", true)
    }

    override fun deserialize(decoder: Decoder): SupportTicketResponse {
        val composite = decoder.beginStructure(descriptor)
        // These initial values equal the constructor defaults; the decoded result depends on that
        // match for any key the input omits.
        var success: kotlin.Boolean = false; var ticketNumber: kotlin.String? = null; var mailSent: kotlin.Boolean? = null; var message: kotlin.String? = null; var error: kotlin.String? = null; var details: kotlin.String? = null; var done = false
        while (!done) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                0 -> { // success
                    // success is the only non-nullable element, so a JSON null here fails instead
                    // of becoming false.
                    success = composite.decodeBooleanElement(descriptor, 0) }
                1 -> { // ticketNumber
                    // The nullable decode accepts either a string or an explicit null, with the
                    // current value passed as the previous one.
                    ticketNumber = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), ticketNumber) }
                2 -> { // mailSent
                    mailSent = composite.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), mailSent) }
                3 -> { // message
                    message = composite.decodeNullableSerializableElement(descriptor, 3, String.serializer(), message) }
                4 -> { // error
                    error = composite.decodeNullableSerializableElement(descriptor, 4, String.serializer(), error) }
                5 -> { // details
                    details = composite.decodeNullableSerializableElement(descriptor, 5, String.serializer(), details) }
                -1 -> { // Finalize
                    done = true }
                else -> throw UnknownFieldException(idx)
            }
        }
        // No missing-field check follows, unlike the request serializers, because nothing here is
        // required.
        composite.endStructure(descriptor)
        return SupportTicketResponse(success = success,
            ticketNumber = ticketNumber,
            mailSent = mailSent,
            message = message,
            error = error,
            details = details)
    }

    override fun serialize(encoder: Encoder, value: SupportTicketResponse) {
        val composite = encoder.beginStructure(descriptor)
        // false is the default, so a failed response is normally encoded with no success key;
        // decoding restores false for it.
        if (composite.shouldEncodeElementDefault (descriptor, 0) || value.success) {
            composite.encodeBooleanElement(descriptor, 0,  value.success)
        }
        // The same rule applies to each nullable field below: it is written when non-null, or when
        // the encoder asks for defaults, in which case an explicit null is written.
        if (composite.shouldEncodeElementDefault (descriptor, 1) || value.ticketNumber != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.ticketNumber)
        }
        if (composite.shouldEncodeElementDefault (descriptor, 2) || value.mailSent != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.mailSent)
        }
        if (composite.shouldEncodeElementDefault (descriptor, 3) || value.message != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.message)
        }
        if (composite.shouldEncodeElementDefault (descriptor, 4) || value.error != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.error)
        }
        if (composite.shouldEncodeElementDefault (descriptor, 5) || value.details != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.details)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Order matches indices 0..5: one plain Boolean, then nullable String, Boolean and three
     * Strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer(), String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable
    )
}
