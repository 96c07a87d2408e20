/*
 * Reads and writes AddressSuggestionDto as a structure of three string elements. primaryLine and
 * effectiveLine are declared required, and secondaryLine is optional and nullable. Decoding walks
 * element indexes in whatever order the format yields them and sets one mask bit per index read.
 * It then passes the three values, followed by the mask, to the constructor. Encoding wraps the
 * DTO's own field writer between beginStructure and endStructure.
 */
package app.device.codec

import com.garvabex.app.data.device.AddressSuggestionDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressSuggestionDtoSerializer : GeneratedSerializer<AddressSuggestionDto> {
	/**
	 * The order of these elements fixes the indexes used in deserialize and the order of
	 * childSerializers, so all three must stay in step.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.AddressSuggestionDto", this, 3).apply {
		addElement("primaryLine", false)
		addElement("secondaryLine", true)
		addElement("effectiveLine", false)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): AddressSuggestionDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		var primaryLine : kotlin.String? = null
		var secondaryLine : kotlin.String? = null
		var effectiveLine : kotlin.String? = null
		mainLoop@ while(true){
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					primaryLine = dtoDesc.decodeStringElement(descriptor, 0)
					seen = seen or 0x1
				}
				1 -> {
					// This element goes through the nullable path, so an explicit null in the
					// input is accepted here. The other two lines use decodeStringElement, which
					// yields a non-null String.
					secondaryLine = dtoDesc.decodeNullableSerializableElement(descriptor, 1, String.serializer(), secondaryLine)
					seen = seen or 0x2
				}
				2 -> {
					effectiveLine = dtoDesc.decodeStringElement(descriptor, 2)
					seen = seen or 0x4
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// Example: input with only primaryLine and effectiveLine gives seen = 0x1 or 0x4 = 0x5,
		// and secondaryLine stays null.
		return AddressSuggestionDto(primaryLine, secondaryLine, effectiveLine, seen)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer()  , String.serializer().nullable , String.serializer()      )
	}
	
	override fun serialize(encoder: Encoder, value: AddressSuggestionDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		AddressSuggestionDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
