/*
 * Converts MqttCredentialDto with two string elements, username and password. Encoding is
 * delegated to MqttCredentialDto.`write$Self`. Decoding records each element it finds in a two-bit
 * mask and passes the mask with the values to the constructor.
 */
package app.device.codec

import com.garvabex.app.data.device.MqttCredentialDto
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

@OptIn(InternalSerializationApi::class)
object MqttCredentialDtoSerializer : GeneratedSerializer<MqttCredentialDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.MqttCredentialDto", this, 2).apply {
            // addElement is called without the optional flag, so both elements are declared
            // required, unlike the other DTO serializers here.
            listOf("username","password").forEach { addElement(it) }
        }
    override fun serialize(encoder: Encoder, value: MqttCredentialDto) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        MqttCredentialDto.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }
    override fun deserialize(decoder: Decoder): MqttCredentialDto {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var seen = 0
        var username: String? = null
        var password: String? = null
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    // Each element is read as a plain non-null string. A local stays null only
                    // when its element never appears, in which case its bit in the mask stays
                    // clear as well.
                    username = input.decodeStringElement(desc, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    password = input.decodeStringElement(desc, 1)
                    seen = seen or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        return MqttCredentialDto(seen, username, password)
    }
    /**
     * Two non-nullable string serializers, matching indices 0 and 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        return arrayOf(string, string)
    }
}
