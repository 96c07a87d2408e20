/*
 * Hand-written kotlinx serializer for ClientDeviceRadiosDto that writes and reads a two-element
 * structure, with bluetooth at index 0 and wifi at index 1. The descriptor fixes those indices,
 * and both serialize and deserialize depend on them matching. Decoding accepts the elements in any
 * order, throws on an unknown index and fails if either string never appears.
 */
package app.data.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

internal object ClientDeviceRadiosDtoSerializer : KSerializer<ClientDeviceRadiosDto> {
  /**
   * Element order in this builder defines the indices 0 and 1 used by both methods below, so
   * reordering it silently swaps the fields.
   */
  override val descriptor: SerialDescriptor =
    buildClassSerialDescriptor("com.garvabex.app.data.service.ClientDeviceRadiosDto") {
      element("bluetooth", String.serializer().descriptor)
      element("wifi", String.serializer().descriptor)
    }

  override fun serialize(
    encoder: Encoder,
    value: ClientDeviceRadiosDto,
  ) {
    encoder.encodeStructure(descriptor) {
      encodeStringElement(descriptor, 0, value.bluetooth)
      encodeStringElement(descriptor, 1, value.wifi)
    }
  }

  override fun deserialize(decoder: Decoder): ClientDeviceRadiosDto =
    decoder.decodeStructure(descriptor) {
      // Both start as null so the check after the loop can tell an absent element from a decoded
      // one.
      var bluetooth: String? = null
      var wifi: String? = null
      while (true) {
        when (val index = decodeElementIndex(descriptor)) {
          DECODE_DONE -> break
          0 -> bluetooth = decodeStringElement(descriptor, 0)
          1 -> wifi = decodeStringElement(descriptor, 1)
          else -> throw UnknownFieldException(index)
        }
      }
      ClientDeviceRadiosDto(
        bluetooth = bluetooth ?: throw MissingFieldException("bluetooth", descriptor.serialName),
        wifi = wifi ?: throw MissingFieldException("wifi", descriptor.serialName),
      )
    }
}
