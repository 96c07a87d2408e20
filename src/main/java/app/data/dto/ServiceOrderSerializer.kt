/*
 * Hand-written KSerializer for ServiceOrderDto with thirteen descriptor elements, five of them
 * required. deserialize keeps one local per property plus an Int bitmask, mask0, in which each
 * decoded element n sets bit 1 shl n. After DECODE_DONE, the mask is checked against the required
 * bits before the constructor runs. serialize always writes the five required fields, and writes
 * each nullable one only when it is non-null or the format asks for defaults.
 */
package app.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.serialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.serializer

object ServiceOrderSerializer : KSerializer<ServiceOrderDto> {
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOrderDto") {
    // Element 0 is named _id, so both decoding and encoding use that key for the DTO's id
    // property.
    element("_id", serialDescriptor<String>(), isOptional = false)
    element("serviceTitle", serialDescriptor<String>(), isOptional = false)
    element("startAt", serialDescriptor<String>(), isOptional = false)
    element("endAt", serialDescriptor<String?>(), isOptional = true)
    element("status", serialDescriptor<String>(), isOptional = false)
    element("priceRub", serialDescriptor<Int>(), isOptional = false)
    element("engineerPhotoUrl", serialDescriptor<String?>(), isOptional = true)
    element("engineerDisplayTitle", serialDescriptor<String?>(), isOptional = true)
    element("customerNote", serialDescriptor<String?>(), isOptional = true)
    element("offeringSlug", serialDescriptor<String?>(), isOptional = true)
    element("durationMinutes", serialDescriptor<Int?>(), isOptional = true)
    element("paymentUrl", serialDescriptor<String?>(), isOptional = true)
    element("paymentStatus", serialDescriptor<String?>(), isOptional = true)
  }

  /**
   * The opt-in is needed for throwMissingFieldException, which comes from the library's internal
   * package.
   */
  @OptIn(InternalSerializationApi::class)
  override fun deserialize(decoder: Decoder): ServiceOrderDto = decoder.decodeStructure(descriptor) {
    var orderId: String? = null
    var serviceTitle: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var status: String? = null
    // An Int local cannot start as null, so 0 is a placeholder, and only bit 0x20 of mask0 shows
    // whether priceRub was actually read.
    var priceRub = 0
    var engineerPhotoUrl: String? = null
    var engineerDisplayTitle: String? = null
    var customerNote: String? = null
    var offeringSlug: String? = null
    var durationMinutes: Int? = null
    var paymentUrl: String? = null
    var paymentStatus: String? = null
    // mask0 is a single Int, which holds up to 32 elements, and bit n records that element n was
    // decoded.
    var mask0 = 0
    loop@ while (true) {
      when (val i = decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          // decodeStringElement returns a non-null String, so once bit 0x1 is set orderId cannot
          // be null.
          orderId = decodeStringElement(descriptor, 0)
          mask0 = mask0 or 0x1
        }
        1 -> {
          serviceTitle = decodeStringElement(descriptor, 1)
          mask0 = mask0 or 0x2
        }
        2 -> {
          startAt = decodeStringElement(descriptor, 2)
          mask0 = mask0 or 0x4
        }
        3 -> {
          // Optional elements go through the nullable decoder, which accepts an explicit null, and
          // their bits are set either way.
          endAt = decodeNullableSerializableElement(descriptor, 3, serializer<String>(), endAt)
          mask0 = mask0 or 0x8
        }
        4 -> {
          status = decodeStringElement(descriptor, 4)
          mask0 = mask0 or 0x10
        }
        5 -> {
          priceRub = decodeIntElement(descriptor, 5)
          mask0 = mask0 or 0x20
        }
        6 -> {
          engineerPhotoUrl = decodeNullableSerializableElement(descriptor, 6, serializer<String>(), engineerPhotoUrl)
          mask0 = mask0 or 0x40
        }
        7 -> {
          engineerDisplayTitle = decodeNullableSerializableElement(descriptor, 7, serializer<String>(), engineerDisplayTitle)
          mask0 = mask0 or 0x80
        }
        8 -> {
          customerNote = decodeNullableSerializableElement(descriptor, 8, serializer<String>(), customerNote)
          mask0 = mask0 or 0x100
        }
        9 -> {
          offeringSlug = decodeNullableSerializableElement(descriptor, 9, serializer<String>(), offeringSlug)
          mask0 = mask0 or 0x200
        }
        10 -> {
          durationMinutes = decodeNullableSerializableElement(descriptor, 10, serializer<Int>(), durationMinutes)
          mask0 = mask0 or 0x400
        }
        11 -> {
          paymentUrl = decodeNullableSerializableElement(descriptor, 11, serializer<String>(), paymentUrl)
          mask0 = mask0 or 0x800
        }
        12 -> {
          paymentStatus = decodeNullableSerializableElement(descriptor, 12, serializer<String>(), paymentStatus)
          mask0 = mask0 or 0x1000
        }
        else -> throw UnknownFieldException(i)
      }
    }
    // _id, serviceTitle, startAt, status and priceRub must all be present
    if (0x37 != (mask0 and 0x37)) {
      // Example: keys _id, serviceTitle, startAt and status without priceRub give mask0 and 0x37
      // equal to 0x17, so this throws, and the mask and descriptor let the exception name priceRub
      // as missing.
      throwMissingFieldException(mask0, 0x37, descriptor)
    }
    // The five non-null assertions cannot fail here, because the mask check has guaranteed that
    // every required string was decoded.
    ServiceOrderDto(orderId!!, serviceTitle!!, startAt!!, endAt, status!!, priceRub, engineerPhotoUrl, engineerDisplayTitle, customerNote, offeringSlug, durationMinutes, paymentUrl, paymentStatus)
  }

  override fun serialize(encoder: Encoder, value: ServiceOrderDto) = encoder.encodeStructure(descriptor) {
    // The required fields are written unconditionally, so output from this serializer always
    // passes the mask check when decoded.
    encodeStringElement(descriptor, 0, value.id)
    encodeStringElement(descriptor, 1, value.serviceTitle)
    encodeStringElement(descriptor, 2, value.startAt)
    // Example: with endAt = null and default encoding off, the key is omitted entirely, and
    // decoding then leaves endAt null, matching the DTO default.
    if (shouldEncodeElementDefault(descriptor, 3) || value.endAt != null) encodeNullableSerializableElement(descriptor, 3, serializer<String>(), value.endAt)
    encodeStringElement(descriptor, 4, value.status)
    encodeIntElement(descriptor, 5, value.priceRub)
    if (shouldEncodeElementDefault(descriptor, 6) || value.engineerPhotoUrl != null) encodeNullableSerializableElement(descriptor, 6, serializer<String>(), value.engineerPhotoUrl)
    if (shouldEncodeElementDefault(descriptor, 7) || value.engineerDisplayTitle != null) encodeNullableSerializableElement(descriptor, 7, serializer<String>(), value.engineerDisplayTitle)
    if (shouldEncodeElementDefault(descriptor, 8) || value.customerNote != null) encodeNullableSerializableElement(descriptor, 8, serializer<String>(), value.customerNote)
    if (shouldEncodeElementDefault(descriptor, 9) || value.offeringSlug != null) encodeNullableSerializableElement(descriptor, 9, serializer<String>(), value.offeringSlug)
    if (shouldEncodeElementDefault(descriptor, 10) || value.durationMinutes != null) encodeNullableSerializableElement(descriptor, 10, serializer<Int>(), value.durationMinutes)
    if (shouldEncodeElementDefault(descriptor, 11) || value.paymentUrl != null) encodeNullableSerializableElement(descriptor, 11, serializer<String>(), value.paymentUrl)
    // paymentStatus is the last element, at index 12 with bit 0x1000 in deserialize, so a new
    // element would need index 13 and bit 0x2000.
    if (shouldEncodeElementDefault(descriptor, 12) || value.paymentStatus != null) encodeNullableSerializableElement(descriptor, 12, serializer<String>(), value.paymentStatus)
  }
}
