/*
 * Converts a ClientDevicePermissionsDto to and from a structure of five named string fields
 * through the kotlinx.serialization GeneratedSerializer contract. The descriptor sets each field's
 * name and index from 0 to 4. Both deserialize and serialize address fields only by those indices,
 * so the descriptor, childSerializers and the decode branches must keep the same order. Decoding
 * accepts fields in any order and fails on an unknown index or on any field that is absent.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Сериализация разрешений устройства.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ClientDevicePermissionsDtoSerializer : GeneratedSerializer<ClientDevicePermissionsDto> {
    /**
     * MissingFieldException reports this serial name. Each element's position here is the index
     * that serialize and deserialize use, so a reorder here must be repeated in both.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ClientDevicePermissionsDto") {
        element<String>("bluetooth")
        element<String>("location")
        element<String>("notifications")
        element<String>("wifi")
        element<String>("tracking")
    }

    /**
     * There is one String serializer per descriptor element, in the same order, because the
     * library looks up an element's serializer by its index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
        String.serializer(),
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ClientDevicePermissionsDto =
        decoder.decodeStructure(descriptor) {
            // Null means the field has not been read yet. If the input repeats a field, the last
            // value read is kept.
            var bluetooth: String? = null
            var location: String? = null
            var notifications: String? = null
            var wifi: String? = null
            var tracking: String? = null

            // decodeElementIndex returns indices in the order the input holds them; for example,
            // "wifi" appearing first gives 3. The loop ends on DECODE_DONE.
            while (true) {
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break
                    0 -> bluetooth = decodeStringElement(descriptor, index)
                    1 -> location = decodeStringElement(descriptor, index)
                    2 -> notifications = decodeStringElement(descriptor, index)
                    3 -> wifi = decodeStringElement(descriptor, index)
                    4 -> tracking = decodeStringElement(descriptor, index)
                    else -> throw UnknownFieldException(index)
                }
            }

            // A field that is still null was missing from the input, so construction throws
            // MissingFieldException naming that field, since none of the five has a default.
            ClientDevicePermissionsDto(
                bluetooth = bluetooth ?: throw MissingFieldException("bluetooth", descriptor.serialName),
                location = location ?: throw MissingFieldException("location", descriptor.serialName),
                notifications = notifications ?: throw MissingFieldException("notifications", descriptor.serialName),
                wifi = wifi ?: throw MissingFieldException("wifi", descriptor.serialName),
                tracking = tracking ?: throw MissingFieldException("tracking", descriptor.serialName),
            )
        }

    /**
     * Every call writes all five fields, each at the index the descriptor gives it.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ClientDevicePermissionsDto) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.bluetooth)
            encodeStringElement(descriptor, 1, value.location)
            encodeStringElement(descriptor, 2, value.notifications)
            encodeStringElement(descriptor, 3, value.wifi)
            encodeStringElement(descriptor, 4, value.tracking)
        }
    }
}
