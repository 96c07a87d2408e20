/*
 * Converts AddressSuggestResponseDto to and from any kotlinx.serialization format through one
 * optional element, "suggestions", which holds a list of AddressSuggestionDto. Reading opens a
 * structure and loops over element indexes until DECODE_DONE. It records whether the list arrived
 * in a mask and passes the mask and the list to the DTO constructor. Writing opens a structure,
 * lets the DTO write its own fields, and then closes the structure.
 */
package app.device.codec

import com.garvabex.app.data.device.AddressSuggestResponseDto
import com.garvabex.app.data.device.AddressSuggestionDto
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressSuggestResponseDtoSerializer : GeneratedSerializer<AddressSuggestResponseDto> {
	/**
	 * The count 1 must match the number of addElement calls. Index 0 is "suggestions", and it is
	 * flagged optional, so input without it still decodes.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.AddressSuggestResponseDto", this, 1).apply {
		addElement("suggestions", true)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): AddressSuggestResponseDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		var suggestions : kotlin.collections.List<com.garvabex.app.data.device.AddressSuggestionDto>? = null
		mainLoop@ while(true){
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					// Uses the DTO's own child serializer at index 0, the same one
					// childSerializers returns, so reading and writing agree on the list format.
					// The cast narrows the untyped result to the list type.
					suggestions = dtoDesc.decodeSerializableElement(descriptor, 0, AddressSuggestResponseDto.childSerializers()[0], suggestions) as List<AddressSuggestionDto>?
					seen = 1
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// When "suggestions" is absent, seen stays 0 and suggestions stays null.
		return AddressSuggestResponseDto(seen, suggestions)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(AddressSuggestResponseDto.childSerializers()[0]  )
	}
	
	override fun serialize(encoder: Encoder, value: AddressSuggestResponseDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		AddressSuggestResponseDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
