/*
 * Reads and writes AppNoticeDto by hand through the kotlinx.serialization structure API, with both
 * properties as optional elements. deserialize starts from the same defaults as the data class and
 * fills in whatever elements the input supplies. serialize leaves out values equal to those
 * defaults unless the encoder asks for defaults.
 */
package app.billing

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AppNoticeDtoSerializer : GeneratedSerializer<AppNoticeDto> {
    val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.billing.AppNoticeDto", this, 2).apply {
        // The second argument true marks each element optional, so input that omits it still
        // decodes.
        addElement("enabled", true); addElement("text", true)
    }

    override val descriptor: SerialDescriptor get() = descriptor0
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AppNoticeDto {
        val data = descriptor0
        val input = decoder.beginStructure(data)
        var text: String? = null
        var enabled = false
        var reading = true
        while (reading) {
            // Indices follow the addElement order above; -1 ends the structure, and any index not
            // listed throws.
            when (val index = input.decodeElementIndex(data)) {
                -1 -> reading = false
                0 -> enabled = input.decodeBooleanElement(data, 0)
                1 -> text = input.decodeStringElement(data, 1)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(data)
        // Example: input {"enabled":true} leaves text null here, giving AppNoticeDto(true, "").
        return AppNoticeDto(enabled, text ?: "")
    }

    override fun serialize(encoder: Encoder, value: AppNoticeDto) {
        val output = encoder.beginStructure(descriptor0)
        // With default encoding off, AppNoticeDto(false, "hi") writes only the text element.
        if (output.shouldEncodeElementDefault(descriptor0, 0) || value.enabled) output.encodeBooleanElement(descriptor0, 0, value.enabled)
        if (output.shouldEncodeElementDefault(descriptor0, 1) || value.text != "") output.encodeStringElement(descriptor0, 1, value.text)
        output.endStructure(descriptor0)
    }

}
