/*
 * Converts FilterFunctionDto to and from kotlinx.serialization formats as three string elements: a
 * required id and an optional label and hint. Decoding collects whichever elements appear and
 * marks each one in a bitmask. It then calls the constructor with the three strings followed by
 * the mask. Encoding lets the DTO write its fields inside an opened structure.
 */
package app.device.codec

import com.garvabex.app.data.device.FilterFunctionDto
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
public object FilterFunctionDtoSerializer : GeneratedSerializer<FilterFunctionDto> {
	/**
	 * Index 0 is id, 1 is label and 2 is hint. Both deserialize and childSerializers rely on this
	 * order.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.FilterFunctionDto", this, 3).apply {
		addElement("id", false)
		addElement("label", true)
		addElement("hint", true)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): FilterFunctionDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		var id : kotlin.String? = null
		var label : kotlin.String? = null
		var hint : kotlin.String? = null
		mainLoop@ while(true){
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					id = dtoDesc.decodeStringElement(descriptor, 0)
					seen = seen or 0x1
				}
				1 -> {
					// label and hint are read as plain non-null strings even though they are
					// declared optional. When they are absent they stay null locally and their bit
					// in seen stays clear.
					label = dtoDesc.decodeStringElement(descriptor, 1)
					seen = seen or 0x2
				}
				2 -> {
					hint = dtoDesc.decodeStringElement(descriptor, 2)
					seen = seen or 0x4
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// Example: {"id":"x","hint":"y"} leaves label null and gives seen = 0x1 or 0x4 = 0x5.
		return FilterFunctionDto(id, label, hint, seen)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer()  , String.serializer()  , String.serializer()      )
	}
	
	override fun serialize(encoder: Encoder, value: FilterFunctionDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		FilterFunctionDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
