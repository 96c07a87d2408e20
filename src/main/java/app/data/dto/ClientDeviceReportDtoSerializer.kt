/*
 * Converts ClientDeviceReportDto to and from any kotlinx.serialization format by hand. The
 * descriptor lists nine elements in a fixed order, and serialize and deserialize address them by
 * that same position, so indices 0 to 8 must stay in step across all three. Every element is
 * required. Decoding collects each value into a local and records it in a bit mask. It refuses to
 * build the object until all nine bits are present.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The opt-in is needed for throwMissingFieldException, which lives in the library's internal
 * package.
 */
@OptIn(InternalSerializationApi::class)
object ClientDeviceReportDtoSerializer : KSerializer<ClientDeviceReportDto> {
    /**
     * No element is marked optional, which matches the mask check in deserialize. The two nested
     * entries reuse the child serializers' descriptors.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ClientDeviceReportDto") {
        element("installId", String.serializer().descriptor)
        element("platform", String.serializer().descriptor)
        element("manufacturer", String.serializer().descriptor)
        element("model", String.serializer().descriptor)
        element("modelCode", String.serializer().descriptor)
        element("osVersion", String.serializer().descriptor)
        element("appVersion", String.serializer().descriptor)
        element("permissions", ClientDevicePermissionsDtoSerializer.descriptor)
        element("radios", ClientDeviceRadiosDtoSerializer.descriptor)
    }

    /**
     * Writes all nine fields unconditionally: strings by position, and the nested DTOs through
     * their own serializers.
     */
    override fun serialize(encoder: Encoder, value: ClientDeviceReportDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.installId)
            encodeStringElement(descriptor, 1, value.platform)
            encodeStringElement(descriptor, 2, value.manufacturer)
            encodeStringElement(descriptor, 3, value.model)
            encodeStringElement(descriptor, 4, value.modelCode)
            encodeStringElement(descriptor, 5, value.osVersion)
            encodeStringElement(descriptor, 6, value.appVersion)
            encodeSerializableElement(descriptor, 7, ClientDevicePermissionsDtoSerializer, value.permissions)
            encodeSerializableElement(descriptor, 8, ClientDeviceRadiosDtoSerializer, value.radios)
        }
    }

    override fun deserialize(decoder: Decoder): ClientDeviceReportDto = decoder.decodeStructure(descriptor) {
        // Bit i of seen is set when element i arrives, so index 8 (radios) sets 0x100 and a
        // complete record ends at 0x1ff.
        var seen = 0
        var installId: String? = null
        var platform: String? = null
        var manufacturer: String? = null
        var model: String? = null
        var modelCode: String? = null
        var osVersion: String? = null
        var appVersion: String? = null
        var permissions: ClientDevicePermissionsDto? = null
        var radios: ClientDeviceRadiosDto? = null

        // Elements may arrive in any order; a key seen twice overwrites the earlier value and its
        // bit simply stays set.
        while (true) {
            // Any index outside 0..8, including the format's marker for an unrecognised key, ends
            // decoding with UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    installId = decodeStringElement(descriptor, 0)
                    seen = seen or 0x1
                }
                1 -> {
                    platform = decodeStringElement(descriptor, 1)
                    seen = seen or 0x2
                }
                2 -> {
                    manufacturer = decodeStringElement(descriptor, 2)
                    seen = seen or 0x4
                }
                3 -> {
                    model = decodeStringElement(descriptor, 3)
                    seen = seen or 0x8
                }
                4 -> {
                    modelCode = decodeStringElement(descriptor, 4)
                    seen = seen or 0x10
                }
                5 -> {
                    osVersion = decodeStringElement(descriptor, 5)
                    seen = seen or 0x20
                }
                6 -> {
                    appVersion = decodeStringElement(descriptor, 6)
                    seen = seen or 0x40
                }
                7 -> {
                    permissions = decodeSerializableElement(descriptor, 7, ClientDevicePermissionsDtoSerializer)
                    seen = seen or 0x80
                }
                8 -> {
                    radios = decodeSerializableElement(descriptor, 8, ClientDeviceRadiosDtoSerializer)
                    seen = seen or 0x100
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // Все 9 полей обязательны (маска 0x1ff)
        if (seen and 0x1ff != 0x1ff) {
            // Example: a payload without radios stops with seen = 0xff. Since 0xff and 0x1ff gives
            // 0xff, not 0x1ff, the library builds a missing-field error from the two masks and the
            // descriptor.
            throwMissingFieldException(seen, 0x1ff, descriptor)
        }

        // The non-null assertions cannot fail here, because the mask check above has already
        // proved every local was assigned.
        ClientDeviceReportDto(
            installId = installId!!,
            platform = platform!!,
            manufacturer = manufacturer!!,
            model = model!!,
            modelCode = modelCode!!,
            osVersion = osVersion!!,
            appVersion = appVersion!!,
            permissions = permissions!!,
            radios = radios!!
        )
    }
}
