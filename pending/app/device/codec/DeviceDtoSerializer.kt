/*
 * Maps DeviceDto to and from kotlinx.serialization formats. DeviceDto is a device record of 24
 * elements, including nested display, inline board, valve and filter status objects and a
 * free-form settings JSON value. deserialize reads elements by index into local variables and ORs
 * one bit per element into seen. It passes the mask first to the DeviceDto constructor, followed
 * by the 24 values in descriptor order. Nested objects are read through DisplayDtoSerializer,
 * InlineBoardDtoSerializer, ValveLiveDtoSerializer and FilterStatusDtoSerializer. serialize
 * delegates field output to DeviceDto.write$Self between beginStructure and endStructure.
 */
package app.device.codec

import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DisplayDto
import com.garvabex.app.data.device.FilterStatusDto
import com.garvabex.app.data.device.InlineBoardDto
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
import kotlinx.serialization.json.JsonElement

@OptIn(InternalSerializationApi::class)
public object DeviceDtoSerializer : GeneratedSerializer<DeviceDto> {
	/**
	 * The element count 24 must equal the number of addElement calls below. Each call's position
	 * is the index matched in deserialize and the slot in childSerializers, so inserting an
	 * element shifts every later index and mask bit.
	 */
	private val _descriptor = PluginGeneratedSerialDescriptor("com.garvabex.app.data.device.DeviceDto", this, 24).apply {
		// The wire key is "_id", while the local variable it fills is named id. The first four
		// elements are required.
		addElement("_id", false)
		addElement("type", false)
		addElement("name", false)
		addElement("code", false)
		addElement("room", true)
		addElement("address", true)
		addElement("addressLat", true)
		addElement("addressLng", true)
		addElement("isOnline", true)
		addElement("lastSeen", true)
		addElement("lastOffline", true)
		addElement("batteryLevel", true)
		addElement("signalStrength", true)
		addElement("firmwareVersion", true)
		addElement("manufacturingDate", true)
		addElement("mqttAuthMode", true)
		addElement("display", true)
		addElement("inlineBoard", true)
		addElement("valve", true)
		addElement("tdsLevel", true)
		addElement("lastStatus", true)
		addElement("billingPaused", true)
		addElement("settings", true)
		addElement("filterStatus", true)
	}

	override val descriptor: SerialDescriptor
		get() {
			return _descriptor
		}
	
	override fun deserialize(decoder: Decoder): DeviceDto {
		val input = decoder	
		
		val dtoInput = input 
		val dtoDesc = dtoInput.beginStructure(descriptor) 
		// one bit per element read; the constructor fills in defaults for the others
		var seen = 0
		var id : kotlin.String? = null
		var type : kotlin.String? = null
		var name : kotlin.String? = null
		var code : kotlin.String? = null
		var room : kotlin.String? = null
		var address : kotlin.String? = null
		var addressLat : kotlin.Double? = null
		var addressLng : kotlin.Double? = null
		// These two Booleans start at false rather than null, so isOnline and billingPaused are
		// false when they are absent from the input.
		var isOnline = false
		var lastSeen : kotlin.String? = null
		var lastOffline : kotlin.String? = null
		var batteryLevel : kotlin.Int? = null
		var signalStrength : kotlin.Int? = null
		var firmwareVersion : kotlin.String? = null
		var manufacturingDate : kotlin.String? = null
		var mqttAuthMode : kotlin.String? = null
		var display : DisplayDto? = null
		var inlineBoard : InlineBoardDto? = null
		var valve : ValveLiveDto? = null
		var tdsLevel : kotlin.Double? = null
		var lastStatus : kotlin.String? = null
		var billingPaused = false
		// Held as a raw JsonElement, so settings keeps whatever shape the input gave it.
		// JsonElement.serializer works only with the JSON format.
		var settings : JsonElement? = null
		var filterStatus : FilterStatusDto? = null
		mainLoop@ while(true){
			// Any index other than DECODE_DONE and 0 to 23 ends in UnknownFieldException.
			when (val i = dtoDesc.decodeElementIndex(descriptor)) {
				CompositeDecoder.DECODE_DONE -> break@mainLoop
				0 -> {
					id = dtoDesc.decodeStringElement(descriptor, 0)
					// Bit n of seen marks element index n, from 0x1 for index 0 up to 0x800000 for
					// index 23.
					seen = seen or 0x1
				}
				1 -> {
					type = dtoDesc.decodeStringElement(descriptor, 1)
					seen = seen or 0x2
				}
				2 -> {
					name = dtoDesc.decodeStringElement(descriptor, 2)
					seen = seen or 0x4
				}
				3 -> {
					code = dtoDesc.decodeStringElement(descriptor, 3)
					seen = seen or 0x8
				}
				4 -> {
					room = dtoDesc.decodeStringElement(descriptor, 4)
					seen = seen or 0x10
				}
				5 -> {
					// Nullable elements pass their current local value as the previous value,
					// which is null on the first read.
					address = dtoDesc.decodeNullableSerializableElement(descriptor, 5, String.serializer(), address)
					seen = seen or 0x20
				}
				6 -> {
					addressLat = dtoDesc.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), addressLat)
					seen = seen or 0x40
				}
				7 -> {
					addressLng = dtoDesc.decodeNullableSerializableElement(descriptor, 7, Double.serializer(), addressLng)
					seen = seen or 0x80
				}
				8 -> {
					isOnline = dtoDesc.decodeBooleanElement(descriptor, 8)
					seen = seen or 0x100
				}
				9 -> {
					lastSeen = dtoDesc.decodeNullableSerializableElement(descriptor, 9, String.serializer(), lastSeen)
					seen = seen or 0x200
				}
				10 -> {
					lastOffline = dtoDesc.decodeNullableSerializableElement(descriptor, 10, String.serializer(), lastOffline)
					seen = seen or 0x400
				}
				11 -> {
					batteryLevel = dtoDesc.decodeNullableSerializableElement(descriptor, 11, Int.serializer(), batteryLevel)
					seen = seen or 0x800
				}
				12 -> {
					signalStrength = dtoDesc.decodeNullableSerializableElement(descriptor, 12, Int.serializer(), signalStrength)
					seen = seen or 0x1000
				}
				13 -> {
					firmwareVersion = dtoDesc.decodeNullableSerializableElement(descriptor, 13, String.serializer(), firmwareVersion)
					seen = seen or 0x2000
				}
				14 -> {
					manufacturingDate = dtoDesc.decodeNullableSerializableElement(descriptor, 14, String.serializer(), manufacturingDate)
					seen = seen or 0x4000
				}
				15 -> {
					mqttAuthMode = dtoDesc.decodeNullableSerializableElement(descriptor, 15, String.serializer(), mqttAuthMode)
					seen = seen or 0x8000
				}
				16 -> {
					// The nested display object is decoded by DisplayDtoSerializer, the same
					// serializer listed as nullable at index 16 in childSerializers.
					display = dtoDesc.decodeNullableSerializableElement(descriptor, 16, DisplayDtoSerializer, display)
					seen = seen or 0x10000
				}
				17 -> {
					inlineBoard = dtoDesc.decodeNullableSerializableElement(descriptor, 17, InlineBoardDtoSerializer, inlineBoard)
					seen = seen or 0x20000
				}
				18 -> {
					valve = dtoDesc.decodeNullableSerializableElement(descriptor, 18, ValveLiveDtoSerializer, valve)
					seen = seen or 0x40000
				}
				19 -> {
					tdsLevel = dtoDesc.decodeNullableSerializableElement(descriptor, 19, Double.serializer(), tdsLevel)
					seen = seen or 0x80000
				}
				20 -> {
					lastStatus = dtoDesc.decodeNullableSerializableElement(descriptor, 20, String.serializer(), lastStatus)
					seen = seen or 0x100000
				}
				21 -> {
					billingPaused = dtoDesc.decodeBooleanElement(descriptor, 21)
					seen = seen or 0x200000
				}
				22 -> {
					settings = dtoDesc.decodeNullableSerializableElement(descriptor, 22, JsonElement.serializer(), settings)
					seen = seen or 0x400000
				}
				23 -> {
					filterStatus = dtoDesc.decodeNullableSerializableElement(descriptor, 23, FilterStatusDtoSerializer, filterStatus)
					seen = seen or 0x800000
				}
				else -> throw UnknownFieldException(i)
			}
		}
		
		dtoDesc.endStructure(descriptor)
		// Worked mask: input carrying only _id, type, name, code and isOnline yields seen =
		// 0x1|0x2|0x4|0x8|0x100 = 0x10F. Every unread element keeps its initial null or false.
		return DeviceDto (  
			seen , id , type , name , code , room , address , addressLat , addressLng , isOnline , lastSeen , lastOffline , batteryLevel , signalStrength , firmwareVersion , manufacturingDate , mqttAuthMode , display , inlineBoard , valve , tdsLevel , lastStatus , billingPaused , settings , filterStatus  ) 
	}
	
	/**
	 * Order and nullability must mirror the descriptor. Indexes 8 and 21 are plain Booleans,
	 * indexes 0 to 4 are plain Strings, and the rest are nullable.
	 */
	override fun childSerializers(): Array<KSerializer<*>> {
		return arrayOf(String.serializer()  , String.serializer()  , String.serializer()  , String.serializer()  , String.serializer()  , String.serializer().nullable , Double.serializer().nullable , Double.serializer().nullable , Boolean.serializer()  , String.serializer().nullable , String.serializer().nullable , Int.serializer().nullable , Int.serializer().nullable , String.serializer().nullable , String.serializer().nullable , String.serializer().nullable , DisplayDtoSerializer.nullable , InlineBoardDtoSerializer.nullable , ValveLiveDtoSerializer.nullable , Double.serializer().nullable , String.serializer().nullable , Boolean.serializer()  , JsonElement.serializer().nullable , FilterStatusDtoSerializer.nullable  )
	}
	
	/**
	 * Field output is left to DeviceDto.write$Self. endStructure must follow it so the format can
	 * close the object.
	 */
	override fun serialize(encoder: Encoder, value: DeviceDto) {
		val output = encoder	
		
		val dtoOutput = output 
		val dtoDesc = dtoOutput.beginStructure(descriptor) 
		DeviceDto.`write$Self`(value, dtoDesc, descriptor)
		dtoDesc.endStructure(descriptor)
	}
	
}
