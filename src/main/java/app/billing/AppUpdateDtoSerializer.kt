/*
 * Reads and writes AppUpdateDto by hand through kotlinx.serialization's structure API: one Boolean
 * and three String elements, all optional. Decoding starts from the data class defaults and fills
 * only the elements present. Encoding skips any value still at its default unless the encoder is
 * set to encode defaults.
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
object AppUpdateDtoSerializer : GeneratedSerializer<AppUpdateDto> {
    val descriptor0: SerialDescriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.billing.AppUpdateDto", this, 4).apply {
        // Element indices 0 to 3 follow this order, and the constructor call in deserialize and
        // the indices in serialize must match it.
        addElement("updateAvailable", true); addElement("message", true); addElement("storeUrl", true); addElement("targetVersion", true)
    }

    override val descriptor: SerialDescriptor get() = descriptor0
    override fun childSerializers(): Array<KSerializer<*>> {
        // One String serializer instance is shared by the three String slots.
        val string = String.serializer()
        return arrayOf(Boolean.serializer(), string, string, string)
    }

    override fun deserialize(decoder: Decoder): AppUpdateDto {
        val data = descriptor0
        val input = decoder.beginStructure(data)
        var updateAvailable = false
        var message: String? = null
        var storeUrl: String? = null
        var targetVersion: String? = null
        var reading = true
        while (reading) {
            // Keys may arrive in any order; -1 ends the loop, and an index outside 0 to 3 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(data)) {
                -1 -> reading = false
                0 -> updateAvailable = input.decodeBooleanElement(data, 0)
                1 -> message = input.decodeStringElement(data, 1)
                2 -> storeUrl = input.decodeStringElement(data, 2)
                3 -> targetVersion = input.decodeStringElement(data, 3)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(data)
        // Example: input with only updateAvailable true and storeUrl set yields empty message and
        // targetVersion.
        return AppUpdateDto(updateAvailable, message ?: "", storeUrl ?: "", targetVersion ?: "")
    }

    override fun serialize(encoder: Encoder, value: AppUpdateDto) {
        val output = encoder.beginStructure(descriptor0)
        // With default encoding off, AppUpdateDto() writes an empty object, and updateAvailable is
        // written only when true.
        if (output.shouldEncodeElementDefault(descriptor0, 0) || value.updateAvailable) output.encodeBooleanElement(descriptor0, 0, value.updateAvailable)
        if (output.shouldEncodeElementDefault(descriptor0, 1) || value.message != "") output.encodeStringElement(descriptor0, 1, value.message)
        if (output.shouldEncodeElementDefault(descriptor0, 2) || value.storeUrl != "") output.encodeStringElement(descriptor0, 2, value.storeUrl)
        if (output.shouldEncodeElementDefault(descriptor0, 3) || value.targetVersion != "") output.encodeStringElement(descriptor0, 3, value.targetVersion)
        output.endStructure(descriptor0)
    }

}
