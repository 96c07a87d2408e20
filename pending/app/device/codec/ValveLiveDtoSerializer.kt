/*
 * Converts ValveLiveDto to and from kotlinx.serialization formats through three optional elements.
 * They are a Boolean homingInProgress, a nullable String currentStage and a nullable Boolean
 * optoStageKnown. Decoding ORs one mask bit per element read and passes the mask first to the
 * constructor. Encoding wraps the DTO's own writer in beginStructure and endStructure.
 * DeviceDtoSerializer uses this object for its valve element.
 */
package app.device.codec

import com.garvabex.app.data.device.ValveLiveDto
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
public object ValveLiveDtoSerializer : GeneratedSerializer<ValveLiveDto> {
	/**
	 * All three elements are flagged optional, so an empty structure decodes. Each addElement
	 * position is the index matched below.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.ValveLiveDto", this, 3).apply {
		addElement("homingInProgress", true)
		addElement("currentStage", true)
		addElement("optoStageKnown", true)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): ValveLiveDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		// homingInProgress is a plain Boolean, so it starts at false, while the two nullable
		// elements start at null.
		var homingInProgress = false
		var currentStage : kotlin.String? = null
		var optoStageKnown : kotlin.Boolean? = null
		mainLoop@ while(true){
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					homingInProgress = dtoDesc.decodeBooleanElement(descriptor, 0)
					seen = seen or 0x1
				}
				1 -> {
					currentStage = dtoDesc.decodeNullableSerializableElement(descriptor, 1, String.serializer(), currentStage)
					seen = seen or 0x2
				}
				2 -> {
					// A null from the input is stored as null but still sets bit 0x4, so the mask
					// records that the element was present, not that it was non-null.
					optoStageKnown = dtoDesc.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), optoStageKnown)
					seen = seen or 0x4
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// Example: an empty object leaves seen at 0 with the values false, null and null.
		// {"currentStage":null} gives seen = 0x2 with currentStage still null.
		return ValveLiveDto(seen, homingInProgress, currentStage, optoStageKnown)
	}
	
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(Boolean.serializer(),String.serializer().nullable,Boolean.serializer().nullable  )
	}
	
	override fun serialize(encoder: Encoder, value: ValveLiveDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		ValveLiveDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
