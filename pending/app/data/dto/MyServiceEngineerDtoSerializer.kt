/*
 * Converts MyServiceEngineerDto to and from a structure with one string element, keyed "id" on the
 * wire though the Kotlin property is engineerId. Encoding writes that element by index 0, while
 * decoding reads element indices until the decoder reports it is done and only then builds the
 * object.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
internal object MyServiceEngineerDtoSerializer : KSerializer<MyServiceEngineerDto> {
    /**
     * Index 0 is the "id" element that both methods address, and this serial name is what the
     * missing-id error reports.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.MyServiceEngineerDto") {
        element<String>("id")
    }

    override fun serialize(encoder: Encoder, value: MyServiceEngineerDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.engineerId)
        }
    }

    override fun deserialize(decoder: Decoder): MyServiceEngineerDto {
        var id: String? = null
        decoder.decodeStructure(descriptor) {
            while (true) {
                // Any index other than 0 is rejected, and a repeated "id" keeps the last value
                // read.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> id = decodeStringElement(descriptor, 0)
                    // Breaking out lets decodeStructure end the structure normally before the null
                    // check below runs.
                    CompositeDecoder.DECODE_DONE -> break
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // "id" is required
        return MyServiceEngineerDto(engineerId = id ?: throw MissingFieldException("id", descriptor.serialName))
    }
}
