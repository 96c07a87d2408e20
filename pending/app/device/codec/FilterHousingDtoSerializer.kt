/*
 * Reads and writes FilterHousingDto, which has a required id, an optional label and an optional
 * list of FilterCartridgeDto entries. Decoding loops over element indexes, stores each value in a
 * local and records it in a bitmask. It then passes the mask first, followed by id, label and
 * cartridges, to the constructor. The cartridge list serializer comes from the DTO's own child
 * serializer table, so this object and the DTO use the same list format.
 */
package app.device.codec

import com.garvabex.app.data.device.FilterHousingDto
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
public object FilterHousingDtoSerializer : GeneratedSerializer<FilterHousingDto> {
	/**
	 * There are three elements, and their order sets the indexes 0 to 2 used below.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.FilterHousingDto", this, 3).apply {
		addElement("id", false)
		addElement("label", true)
		addElement("cartridges", true)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): FilterHousingDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		var id : kotlin.String? = null
		var label : kotlin.String? = null
		var cartridges : kotlin.collections.List<com.garvabex.app.data.device.FilterCartridgeDto>? = null
		mainLoop@ while(true){
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					id = dtoDesc.decodeStringElement(descriptor, 0)
					seen = seen or 0x1
				}
				1 -> {
					label = dtoDesc.decodeStringElement(descriptor, 1)
					seen = seen or 0x2
				}
				2 -> {
					// Index 2 of FilterHousingDto.childSerializers is the list serializer. Its
					// untyped result is cast to the list type, and the current value is passed in
					// as the previous one.
					cartridges = dtoDesc.decodeSerializableElement(descriptor, 2, FilterHousingDto.childSerializers()[2], cartridges) as kotlin.collections.List<com.garvabex.app.data.device.FilterCartridgeDto>?
					seen = seen or 0x4
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// Input with only id and cartridges gives seen = 0x5 and leaves label null.
		return FilterHousingDto(seen, id, label, cartridges)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer()  , String.serializer()  , FilterHousingDto.childSerializers()[2]      )
	}
	
	override fun serialize(encoder: Encoder, value: FilterHousingDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		FilterHousingDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
