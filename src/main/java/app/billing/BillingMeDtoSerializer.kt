/*
 * Converts BillingMeDto to and from kotlinx.serialization formats through a descriptor of 19
 * optional elements, indexed 0 to 18 in the data class's property order. serialize writes an
 * element only when it differs from its declared default or when the encoder asks for defaults.
 * deserialize accepts elements in any order and records in a bitmask which defaulted non-null
 * properties appeared. It fills the rest with the data class defaults. The descriptor, both
 * methods and childSerializers must give each property the same index.
 */
package app.billing

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(
  kotlinx.serialization.InternalSerializationApi::class,
  kotlinx.serialization.ExperimentalSerializationApi::class,
)
internal object BillingMeDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<BillingMeDto> {
  /**
   * The element count 19 must equal the number of addElement calls, and each element's position is
   * its index in serialize, deserialize and childSerializers.
   */
  override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
    kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garvabex.app.data.billing.BillingMeDto",
    this, 19).apply {
      // All elements are optional, so input with none of them still decodes to a default
      // BillingMeDto.
      addElement("enabled", isOptional = true)
      addElement("enforce", isOptional = true)
      addElement("planId", isOptional = true)
      addElement("planName", isOptional = true)
      addElement("status", isOptional = true)
      addElement("unlimited", isOptional = true)
      addElement("limit", isOptional = true)
      addElement("used", isOptional = true)
      addElement("remaining", isOptional = true)
      addElement("canAddDevice", isOptional = true)
      addElement("isLegacy", isOptional = true)
      addElement("isStaff", isOptional = true)
      addElement("subscription", isOptional = true)
      addElement("actions", isOptional = true)
      addElement("slotChoice", isOptional = true)
      addElement("upsell", isOptional = true)
      addElement("catalog", isOptional = true)
      addElement("refund", isOptional = true)
      addElement("checkoutPlanIds", isOptional = true)
    }

  /**
   * Each element is guarded by shouldEncodeElementDefault or by a comparison with its default.
   * With Json's default settings, a value where only used = 3 encodes as just the used element.
   */
  override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, `value`: BillingMeDto)  {
    val output = encoder.beginStructure(descriptor)
    // The non-null primitives enabled, unlimited, used and canAddDevice use the typed element
    // calls. Nullable properties go through encodeNullableSerializableElement with a built-in
    // serializer.
    if (output.shouldEncodeElementDefault(descriptor, 0) || value.enabled != false) {
      output.encodeBooleanElement(descriptor, 0, value.enabled)
    }
    if (output.shouldEncodeElementDefault(descriptor, 1) || value.enforce != null) {
      output.encodeNullableSerializableElement(descriptor, 1,
          Boolean.serializer(), value.enforce)
    }
    // These literals must match the data class defaults. If they drift apart, a default value is
    // written, or a changed one dropped, whenever defaults are not encoded.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.planId != "start") {
      output.encodeStringElement(descriptor, 2, value.planId)
    }
    if (output.shouldEncodeElementDefault(descriptor, 3) || value.planName != """Старт""") {
      output.encodeStringElement(descriptor, 3, value.planName)
    }
    if (output.shouldEncodeElementDefault(descriptor, 4) || value.status != null) {
      output.encodeNullableSerializableElement(descriptor, 4,
          String.serializer(), value.status)
    }
    if (output.shouldEncodeElementDefault(descriptor, 5) || value.unlimited != false) {
      output.encodeBooleanElement(descriptor, 5, value.unlimited)
    }
    if (output.shouldEncodeElementDefault(descriptor, 6) || value.limit != null) {
      output.encodeNullableSerializableElement(descriptor, 6,
          Int.serializer(), value.limit)
    }
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.used != 0) {
      output.encodeIntElement(descriptor, 7, value.used)
    }
    if (output.shouldEncodeElementDefault(descriptor, 8) || value.remaining != null) {
      output.encodeNullableSerializableElement(descriptor, 8,
          Int.serializer(), value.remaining)
    }
    if (output.shouldEncodeElementDefault(descriptor, 9) || value.canAddDevice != true) {
      output.encodeBooleanElement(descriptor, 9, value.canAddDevice)
    }
    if (output.shouldEncodeElementDefault(descriptor, 10) || value.isLegacy != null) {
      output.encodeNullableSerializableElement(descriptor, 10,
          Boolean.serializer(), value.isLegacy)
    }
    if (output.shouldEncodeElementDefault(descriptor, 11) || value.isStaff != null) {
      output.encodeNullableSerializableElement(descriptor, 11,
          Boolean.serializer(), value.isStaff)
    }
    // Nested DTOs are written by their own serializer objects, and null values are skipped under
    // the same rule as the other nullable elements.
    if (output.shouldEncodeElementDefault(descriptor, 12) || value.subscription != null) {
      output.encodeNullableSerializableElement(descriptor, 12, BillingSubscriptionDtoSerializer,
          value.subscription)
    }
    if (output.shouldEncodeElementDefault(descriptor, 13) || value.actions != null) {
      output.encodeNullableSerializableElement(descriptor, 13, BillingActionsDtoSerializer,
          value.actions)
    }
    if (output.shouldEncodeElementDefault(descriptor, 14) || value.slotChoice != null) {
      output.encodeNullableSerializableElement(descriptor, 14, BillingSlotChoiceDtoSerializer,
          value.slotChoice)
    }
    if (output.shouldEncodeElementDefault(descriptor, 15) || value.upsell != null) {
      output.encodeNullableSerializableElement(descriptor, 15, BillingUpsellDtoSerializer,
          value.upsell)
    }
    if (output.shouldEncodeElementDefault(descriptor, 16) || value.catalog != null) {
      output.encodeNullableSerializableElement(descriptor, 16,
          kotlinx.serialization.builtins.ListSerializer(BillingPlanDtoSerializer), value.catalog)
    }
    if (output.shouldEncodeElementDefault(descriptor, 17) || value.refund != null) {
      output.encodeNullableSerializableElement(descriptor, 17, BillingRefundPreviewDtoSerializer,
          value.refund)
    }
    if (output.shouldEncodeElementDefault(descriptor, 18) || value.checkoutPlanIds != null) {
      output.encodeNullableSerializableElement(descriptor, 18,
          kotlinx.serialization.builtins.ListSerializer(String.serializer()),
          value.checkoutPlanIds)
    }
    output.endStructure(descriptor)
  }

  /**
   * Values are decoded into locals and only become the result after the decoder reports
   * DECODE_DONE; missing elements then take the data class defaults.
   */
  override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): BillingMeDto {
    val `input` = decoder.beginStructure(descriptor)
    // Bit n is set once element n has been read.
    var seen0 = 0
    // local0 starts as false, which is the default of enabled, so it needs no presence check when
    // the object is built.
    var local0 = false
    // Locals for nullable properties start as null, which is also their default, so their absence
    // needs no tracking.
    var local1: Boolean? = null
    // Locals for non-null String and primitive properties are nullable here so that an unread
    // element can be told apart. Their presence bits decide between the default and the read
    // value.
    var local2: String? = null
    var local3: String? = null
    var local4: String? = null
    var local5: Boolean? = null
    var local6: Int? = null
    var local7: Int? = null
    var local8: Int? = null
    var local9: Boolean? = null
    var local10: Boolean? = null
    var local11: Boolean? = null
    var local12: BillingSubscriptionDto? = null
    var local13: BillingActionsDto? = null
    var local14: BillingSlotChoiceDto? = null
    var local15: BillingUpsellDto? = null
    var local16: List<BillingPlanDto>? = null
    var local17: BillingRefundPreviewDto? = null
    var local18: List<String>? = null

    // Input element order does not matter, and when an element is reported twice, the typed
    // element calls keep the later value.
    loop@ while (true) {
      // An index the descriptor does not define reaches the else branch and throws
      // UnknownFieldException.
      when (val index = input.decodeElementIndex(descriptor)) {
        kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
        0 -> {
          local0 = input.decodeBooleanElement(descriptor, 0)
          seen0 = seen0 or 0x1
        }
        // Nullable elements pass the value read so far as previousValue and set no presence bit.
        1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1,
            Boolean.serializer(), local1)
        2 -> {
          local2 = input.decodeStringElement(descriptor, 2)
          // Each bit is 1 shl index: 0x4 is element 2, 0x8 element 3, 0x20 element 5, 0x80 element
          // 7 and 0x200 element 9.
          seen0 = seen0 or 0x4
        }
        3 -> {
          local3 = input.decodeStringElement(descriptor, 3)
          seen0 = seen0 or 0x8
        }
        4 -> local4 = input.decodeNullableSerializableElement(descriptor, 4,
            String.serializer(), local4)
        5 -> {
          local5 = input.decodeBooleanElement(descriptor, 5)
          seen0 = seen0 or 0x20
        }
        6 -> local6 = input.decodeNullableSerializableElement(descriptor, 6,
            Int.serializer(), local6)
        7 -> {
          local7 = input.decodeIntElement(descriptor, 7)
          seen0 = seen0 or 0x80
        }
        8 -> local8 = input.decodeNullableSerializableElement(descriptor, 8,
            Int.serializer(), local8)
        9 -> {
          local9 = input.decodeBooleanElement(descriptor, 9)
          seen0 = seen0 or 0x200
        }
        10 -> local10 = input.decodeNullableSerializableElement(descriptor, 10,
            Boolean.serializer(), local10)
        11 -> local11 = input.decodeNullableSerializableElement(descriptor, 11,
            Boolean.serializer(), local11)
        12 -> local12 = input.decodeNullableSerializableElement(descriptor, 12,
            BillingSubscriptionDtoSerializer, local12)
        13 -> local13 = input.decodeNullableSerializableElement(descriptor, 13,
            BillingActionsDtoSerializer, local13)
        14 -> local14 = input.decodeNullableSerializableElement(descriptor, 14,
            BillingSlotChoiceDtoSerializer, local14)
        15 -> local15 = input.decodeNullableSerializableElement(descriptor, 15,
            BillingUpsellDtoSerializer, local15)
        16 -> local16 = input.decodeNullableSerializableElement(descriptor, 16,
            kotlinx.serialization.builtins.ListSerializer(BillingPlanDtoSerializer), local16)
        17 -> local17 = input.decodeNullableSerializableElement(descriptor, 17,
            BillingRefundPreviewDtoSerializer, local17)
        18 -> local18 = input.decodeNullableSerializableElement(descriptor, 18,
            kotlinx.serialization.builtins.ListSerializer(String.serializer()),
            local18)
        else -> throw kotlinx.serialization.UnknownFieldException(index)
      }
    }
    // endStructure must run after the loop and before the result is built, closing the structure
    // opened by beginStructure.
    input.endStructure(descriptor)
    // A property whose bit is clear gets its default; otherwise the !! cannot fail, because the
    // bit is set only right after the local is assigned. For example, input with only used = 5
    // gives seen0 = 0x80, so planId keeps its default and used becomes 5.
    return BillingMeDto(
      enabled = local0,
      enforce = local1,
      planId = if (seen0 and 0x4 == 0) "start" else local2!!,
      planName = if (seen0 and 0x8 == 0) """Старт""" else local3!!,
      status = local4,
      unlimited = if (seen0 and 0x20 == 0) false else local5!!,
      limit = local6,
      used = if (seen0 and 0x80 == 0) 0 else local7!!,
      remaining = local8,
      canAddDevice = if (seen0 and 0x200 == 0) true else local9!!,
      isLegacy = local10,
      isStaff = local11,
      subscription = local12,
      actions = local13,
      slotChoice = local14,
      upsell = local15,
      catalog = local16,
      refund = local17,
      checkoutPlanIds = local18,
    )
  }

  /**
   * There is one serializer per element in index order, and nullable properties use .nullable
   * wrappers; any type or order change here must match serialize and deserialize.
   */
  override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
    Boolean.serializer(),
    Boolean.serializer().nullable,
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    Boolean.serializer(),
    Int.serializer().nullable,
    Int.serializer(),
    Int.serializer().nullable,
    Boolean.serializer(),
    Boolean.serializer().nullable,
    Boolean.serializer().nullable,
    BillingSubscriptionDtoSerializer.nullable,
    BillingActionsDtoSerializer.nullable,
    BillingSlotChoiceDtoSerializer.nullable,
    BillingUpsellDtoSerializer.nullable,
    kotlinx.serialization.builtins.ListSerializer(BillingPlanDtoSerializer).nullable,
    BillingRefundPreviewDtoSerializer.nullable,
    kotlinx.serialization.builtins.ListSerializer(String.serializer()).nullable,
  )
}
