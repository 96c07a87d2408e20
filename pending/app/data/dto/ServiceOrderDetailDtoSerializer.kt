/*
 * Converts ServiceOrderDetailDto to and from a kotlinx.serialization format through a class
 * descriptor whose 35 element indices are shared by every member. The descriptor fixes each
 * element's serial name, type and optionality. deserialize collects elements into nullable locals
 * in whatever order the decoder reports them and builds the DTO at the end. serialize writes them
 * in index order: it always emits the five required elements, and the others only when they are
 * not at their default or when the format asks for defaults. childSerializers repeats the element
 * types in the same order, so adding, removing or reordering a field means changing all four
 * places together.
 */
package app.data.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Both opt-ins are needed because GeneratedSerializer is marked as internal API and
 * shouldEncodeElementDefault is marked as experimental.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ServiceOrderDetailDtoSerializer : GeneratedSerializer<ServiceOrderDetailDto> {
  /**
   * The serial name given here is what the descriptor reports, and it does not follow this file's
   * package. Each element call takes the next index, so the order of the calls below is the index
   * contract used by deserialize, serialize and childSerializers.
   */
  override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.garvabex.app.data.service.ServiceOrderDetailDto") {
    // The wire key is _id while the DTO property is id. Elements declared without isOptional
    // (indices 0, 1, 2, 4 and 5) must be present for deserialize to succeed.
    element("_id", String.serializer().descriptor)
    element("serviceTitle", String.serializer().descriptor)
    element("startAt", String.serializer().descriptor)
    // This element is optional and nullable, so a missing key and an explicit null both leave
    // endAt null; the same holds for every other element declared with both nullable and
    // isOptional.
    element("endAt", String.serializer().nullable.descriptor, isOptional = true)
    element("status", String.serializer().descriptor)
    element("priceRub", Int.serializer().descriptor)
    element("offeringSlug", String.serializer().nullable.descriptor, isOptional = true)
    element("durationMinutes", Int.serializer().nullable.descriptor, isOptional = true)
    element("customerNote", String.serializer().nullable.descriptor, isOptional = true)
    element("serviceAddress", String.serializer().nullable.descriptor, isOptional = true)
    element("serviceLat", Double.serializer().nullable.descriptor, isOptional = true)
    element("serviceLng", Double.serializer().nullable.descriptor, isOptional = true)
    element("customerUsername", String.serializer().nullable.descriptor, isOptional = true)
    element("customerEmail", String.serializer().nullable.descriptor, isOptional = true)
    element("engineerCommentPublic", String.serializer().nullable.descriptor, isOptional = true)
    element("engineerNoteInternal", String.serializer().nullable.descriptor, isOptional = true)
    // Unlike most optional elements, invoiceLines and timeline use non-nullable list descriptors:
    // their default is an empty list supplied in deserialize, not null.
    element("invoiceLines", ServiceOrderDetailDto.invoiceLineListSerializer.descriptor, isOptional = true)
    element("invoiceTotalRub", Int.serializer().nullable.descriptor, isOptional = true)
    element("paymentStatus", String.serializer().nullable.descriptor, isOptional = true)
    element("review", ServiceReviewDto.serializer().nullable.descriptor, isOptional = true)
    element("timeline", ServiceOrderDetailDto.timelineListSerializer.descriptor, isOptional = true)
    element("engineerProfile", ServiceEngineerProfileDto.serializer().nullable.descriptor, isOptional = true)
    element("engineerUsername", String.serializer().nullable.descriptor, isOptional = true)
    element("engineerEmail", String.serializer().nullable.descriptor, isOptional = true)
    element("rescheduleProposal", ServiceRescheduleProposalDto.serializer().nullable.descriptor, isOptional = true)
    // The checklist photo lists are the only list elements marked nullable, so unlike invoiceLines
    // and timeline they keep null as a value distinct from an empty list.
    element("checklistPhotosBefore", ServiceOrderDetailDto.photoListSerializer.nullable.descriptor, isOptional = true)
    element("checklistPhotosAfter", ServiceOrderDetailDto.photoListSerializer.nullable.descriptor, isOptional = true)
    element("checklistClientSignature", String.serializer().nullable.descriptor, isOptional = true)
    element("checklistCompletedAt", String.serializer().nullable.descriptor, isOptional = true)
    element("showWorkPhotosInProfile", Boolean.serializer().nullable.descriptor, isOptional = true)
    element("actPdfPath", String.serializer().nullable.descriptor, isOptional = true)
    element("escalation", ServiceEscalationDto.serializer().nullable.descriptor, isOptional = true)
    element("paymentUrl", String.serializer().nullable.descriptor, isOptional = true)
    element("cancelReason", String.serializer().nullable.descriptor, isOptional = true)
    element("nextMaintenanceAt", String.serializer().nullable.descriptor, isOptional = true)
  }

  /**
   * Reads elements until the decoder signals DECODE_DONE, then unwraps the required values and
   * fills in the list defaults; the decoder must report indices that match the descriptor above.
   */
  override fun deserialize(decoder: Decoder): ServiceOrderDetailDto = decoder.decodeStructure(descriptor) {
    // Every local starts as null so that, after the loop, null means the key never appeared or,
    // for nullable elements, appeared as null.
    var id: String? = null
    var serviceTitle: String? = null
    var startAt: String? = null
    var endAt: String? = null
    var status: String? = null
    var priceRub: Int? = null
    var offeringSlug: String? = null
    var durationMinutes: Int? = null
    var customerNote: String? = null
    var serviceAddress: String? = null
    var serviceLat: Double? = null
    var serviceLng: Double? = null
    var customerUsername: String? = null
    var customerEmail: String? = null
    var engineerCommentPublic: String? = null
    var engineerNoteInternal: String? = null
    var invoiceLines: List<InvoiceLineDto>? = null
    var invoiceTotalRub: Int? = null
    var paymentStatus: String? = null
    var review: ServiceReviewDto? = null
    var timeline: List<ServiceTimelineEntryDto>? = null
    var engineerProfile: ServiceEngineerProfileDto? = null
    var engineerUsername: String? = null
    var engineerEmail: String? = null
    var rescheduleProposal: ServiceRescheduleProposalDto? = null
    var checklistPhotosBefore: List<String>? = null
    var checklistPhotosAfter: List<String>? = null
    var checklistClientSignature: String? = null
    var checklistCompletedAt: String? = null
    var showWorkPhotosInProfile: Boolean? = null
    var actPdfPath: String? = null
    var escalation: ServiceEscalationDto? = null
    var paymentUrl: String? = null
    var cancelReason: String? = null
    var nextMaintenanceAt: String? = null

    // decodeElementIndex returns positions in the order the input presents them, not in descriptor
    // order. Each branch therefore writes only its own local, and the loop keeps running until
    // DECODE_DONE.
    while (true) when (val index = decodeElementIndex(descriptor)) {
      // DECODE_DONE is the only way out of the loop; required-field checks happen after it, not
      // per element.
      CompositeDecoder.DECODE_DONE -> break
      // Required strings and the Int price are read with the primitive element calls, which return
      // non-null String and Int values.
      0 -> id = decodeStringElement(descriptor, 0)
      1 -> serviceTitle = decodeStringElement(descriptor, 1)
      2 -> startAt = decodeStringElement(descriptor, 2)
      // The nullable variant passes the current local as the previous value and may return null,
      // which is how an explicit null in the input reaches the DTO.
      3 -> endAt = decodeNullableSerializableElement(descriptor, 3, String.serializer(), endAt)
      4 -> status = decodeStringElement(descriptor, 4)
      5 -> priceRub = decodeIntElement(descriptor, 5)
      6 -> offeringSlug = decodeNullableSerializableElement(descriptor, 6, String.serializer(), offeringSlug)
      7 -> durationMinutes = decodeNullableSerializableElement(descriptor, 7, Int.serializer(), durationMinutes)
      8 -> customerNote = decodeNullableSerializableElement(descriptor, 8, String.serializer(), customerNote)
      9 -> serviceAddress = decodeNullableSerializableElement(descriptor, 9, String.serializer(), serviceAddress)
      10 -> serviceLat = decodeNullableSerializableElement(descriptor, 10, Double.serializer(), serviceLat)
      11 -> serviceLng = decodeNullableSerializableElement(descriptor, 11, Double.serializer(), serviceLng)
      12 -> customerUsername = decodeNullableSerializableElement(descriptor, 12, String.serializer(), customerUsername)
      13 -> customerEmail = decodeNullableSerializableElement(descriptor, 13, String.serializer(), customerEmail)
      14 -> engineerCommentPublic = decodeNullableSerializableElement(descriptor, 14, String.serializer(), engineerCommentPublic)
      15 -> engineerNoteInternal = decodeNullableSerializableElement(descriptor, 15, String.serializer(), engineerNoteInternal)
      // Lists are read with the non-nullable serializer; if the key is absent the local stays null
      // and is replaced by an empty list at construction.
      16 -> invoiceLines = decodeSerializableElement(descriptor, 16, ServiceOrderDetailDto.invoiceLineListSerializer, invoiceLines)
      17 -> invoiceTotalRub = decodeNullableSerializableElement(descriptor, 17, Int.serializer(), invoiceTotalRub)
      18 -> paymentStatus = decodeNullableSerializableElement(descriptor, 18, String.serializer(), paymentStatus)
      // Nested DTOs are read with their own serializers; a null value or a missing key leaves
      // review null.
      19 -> review = decodeNullableSerializableElement(descriptor, 19, ServiceReviewDto.serializer(), review)
      20 -> timeline = decodeSerializableElement(descriptor, 20, ServiceOrderDetailDto.timelineListSerializer, timeline)
      21 -> engineerProfile = decodeNullableSerializableElement(descriptor, 21, ServiceEngineerProfileDto.serializer(), engineerProfile)
      22 -> engineerUsername = decodeNullableSerializableElement(descriptor, 22, String.serializer(), engineerUsername)
      23 -> engineerEmail = decodeNullableSerializableElement(descriptor, 23, String.serializer(), engineerEmail)
      24 -> rescheduleProposal = decodeNullableSerializableElement(descriptor, 24, ServiceRescheduleProposalDto.serializer(), rescheduleProposal)
      // Here the nullable wrapper lets an explicit null through, so checklistPhotosBefore can end
      // up null rather than empty.
      25 -> checklistPhotosBefore = decodeNullableSerializableElement(descriptor, 25, ServiceOrderDetailDto.photoListSerializer, checklistPhotosBefore)
      26 -> checklistPhotosAfter = decodeNullableSerializableElement(descriptor, 26, ServiceOrderDetailDto.photoListSerializer, checklistPhotosAfter)
      27 -> checklistClientSignature = decodeNullableSerializableElement(descriptor, 27, String.serializer(), checklistClientSignature)
      28 -> checklistCompletedAt = decodeNullableSerializableElement(descriptor, 28, String.serializer(), checklistCompletedAt)
      29 -> showWorkPhotosInProfile = decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), showWorkPhotosInProfile)
      30 -> actPdfPath = decodeNullableSerializableElement(descriptor, 30, String.serializer(), actPdfPath)
      31 -> escalation = decodeNullableSerializableElement(descriptor, 31, ServiceEscalationDto.serializer(), escalation)
      32 -> paymentUrl = decodeNullableSerializableElement(descriptor, 32, String.serializer(), paymentUrl)
      33 -> cancelReason = decodeNullableSerializableElement(descriptor, 33, String.serializer(), cancelReason)
      // Index 34 is the last descriptor element. Any index past it falls to the
      // UnknownFieldException branch, so a new field needs both a descriptor entry and a branch
      // here with the next index.
      34 -> nextMaintenanceAt = decodeNullableSerializableElement(descriptor, 34, String.serializer(), nextMaintenanceAt)
      else -> throw UnknownFieldException(index)
    }

    // Absence is resolved here. The five required locals are unwrapped with !!, so a missing
    // required key ends deserialization with a NullPointerException, while absent invoiceLines or
    // timeline become empty lists. Example: input holding only _id, serviceTitle, startAt, status
    // and priceRub yields a DTO whose two lists are empty and whose other fields are all null.
    ServiceOrderDetailDto(
      id = id!!,
      serviceTitle = serviceTitle!!,
      startAt = startAt!!,
      endAt = endAt,
      status = status!!,
      priceRub = priceRub!!,
      offeringSlug = offeringSlug,
      durationMinutes = durationMinutes,
      customerNote = customerNote,
      serviceAddress = serviceAddress,
      serviceLat = serviceLat,
      serviceLng = serviceLng,
      customerUsername = customerUsername,
      customerEmail = customerEmail,
      engineerCommentPublic = engineerCommentPublic,
      engineerNoteInternal = engineerNoteInternal,
      invoiceLines = invoiceLines ?: emptyList(),
      invoiceTotalRub = invoiceTotalRub,
      paymentStatus = paymentStatus,
      review = review,
      timeline = timeline ?: emptyList(),
      engineerProfile = engineerProfile,
      engineerUsername = engineerUsername,
      engineerEmail = engineerEmail,
      rescheduleProposal = rescheduleProposal,
      checklistPhotosBefore = checklistPhotosBefore,
      checklistPhotosAfter = checklistPhotosAfter,
      checklistClientSignature = checklistClientSignature,
      checklistCompletedAt = checklistCompletedAt,
      showWorkPhotosInProfile = showWorkPhotosInProfile,
      actPdfPath = actPdfPath,
      escalation = escalation,
      paymentUrl = paymentUrl,
      cancelReason = cancelReason,
      nextMaintenanceAt = nextMaintenanceAt,
    )
  }

  /**
   * Writes the elements in index order. Each optional element is skipped when it equals the value
   * deserialize would produce for a missing key, unless shouldEncodeElementDefault reports that
   * the format wants defaults written.
   */
  override fun serialize(encoder: Encoder, value: ServiceOrderDetailDto) = encoder.encodeStructure(descriptor) {
    // Indices 0, 1, 2, 4 and 5 are written unconditionally because deserialize needs them present;
    // the value's id goes out under the key _id.
    encodeStringElement(descriptor, 0, value.id)
    encodeStringElement(descriptor, 1, value.serviceTitle)
    encodeStringElement(descriptor, 2, value.startAt)
    // Example: with endAt null and a format that does not encode defaults, the key is omitted.
    // Decoding that output leaves endAt null again, so the value round-trips unchanged.
    if (shouldEncodeElementDefault(descriptor, 3) || value.endAt != null) encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.endAt)
    encodeStringElement(descriptor, 4, value.status)
    encodeIntElement(descriptor, 5, value.priceRub)
    if (shouldEncodeElementDefault(descriptor, 6) || value.offeringSlug != null) encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.offeringSlug)
    if (shouldEncodeElementDefault(descriptor, 7) || value.durationMinutes != null) encodeNullableSerializableElement(descriptor, 7, Int.serializer(), value.durationMinutes)
    if (shouldEncodeElementDefault(descriptor, 8) || value.customerNote != null) encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.customerNote)
    if (shouldEncodeElementDefault(descriptor, 9) || value.serviceAddress != null) encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.serviceAddress)
    if (shouldEncodeElementDefault(descriptor, 10) || value.serviceLat != null) encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.serviceLat)
    if (shouldEncodeElementDefault(descriptor, 11) || value.serviceLng != null) encodeNullableSerializableElement(descriptor, 11, Double.serializer(), value.serviceLng)
    if (shouldEncodeElementDefault(descriptor, 12) || value.customerUsername != null) encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.customerUsername)
    if (shouldEncodeElementDefault(descriptor, 13) || value.customerEmail != null) encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.customerEmail)
    if (shouldEncodeElementDefault(descriptor, 14) || value.engineerCommentPublic != null) encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.engineerCommentPublic)
    if (shouldEncodeElementDefault(descriptor, 15) || value.engineerNoteInternal != null) encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.engineerNoteInternal)
    // For lists, the default check is structural equality with an empty list, so an empty
    // invoiceLines is left out and decodes back as empty; a non-empty list is always written.
    if (shouldEncodeElementDefault(descriptor, 16) || value.invoiceLines != emptyList<InvoiceLineDto>()) encodeSerializableElement(descriptor, 16, ServiceOrderDetailDto.invoiceLineListSerializer, value.invoiceLines)
    if (shouldEncodeElementDefault(descriptor, 17) || value.invoiceTotalRub != null) encodeNullableSerializableElement(descriptor, 17, Int.serializer(), value.invoiceTotalRub)
    if (shouldEncodeElementDefault(descriptor, 18) || value.paymentStatus != null) encodeNullableSerializableElement(descriptor, 18, String.serializer(), value.paymentStatus)
    if (shouldEncodeElementDefault(descriptor, 19) || value.review != null) encodeNullableSerializableElement(descriptor, 19, ServiceReviewDto.serializer(), value.review)
    // timeline follows the same empty-list rule as invoiceLines.
    if (shouldEncodeElementDefault(descriptor, 20) || value.timeline != emptyList<ServiceTimelineEntryDto>()) encodeSerializableElement(descriptor, 20, ServiceOrderDetailDto.timelineListSerializer, value.timeline)
    if (shouldEncodeElementDefault(descriptor, 21) || value.engineerProfile != null) encodeNullableSerializableElement(descriptor, 21, ServiceEngineerProfileDto.serializer(), value.engineerProfile)
    if (shouldEncodeElementDefault(descriptor, 22) || value.engineerUsername != null) encodeNullableSerializableElement(descriptor, 22, String.serializer(), value.engineerUsername)
    if (shouldEncodeElementDefault(descriptor, 23) || value.engineerEmail != null) encodeNullableSerializableElement(descriptor, 23, String.serializer(), value.engineerEmail)
    if (shouldEncodeElementDefault(descriptor, 24) || value.rescheduleProposal != null) encodeNullableSerializableElement(descriptor, 24, ServiceRescheduleProposalDto.serializer(), value.rescheduleProposal)
    // The photo lists are compared with null, not with an empty list, so an empty list is written
    // and decodes back as empty rather than null.
    if (shouldEncodeElementDefault(descriptor, 25) || value.checklistPhotosBefore != null) encodeNullableSerializableElement(descriptor, 25, ServiceOrderDetailDto.photoListSerializer, value.checklistPhotosBefore)
    if (shouldEncodeElementDefault(descriptor, 26) || value.checklistPhotosAfter != null) encodeNullableSerializableElement(descriptor, 26, ServiceOrderDetailDto.photoListSerializer, value.checklistPhotosAfter)
    if (shouldEncodeElementDefault(descriptor, 27) || value.checklistClientSignature != null) encodeNullableSerializableElement(descriptor, 27, String.serializer(), value.checklistClientSignature)
    if (shouldEncodeElementDefault(descriptor, 28) || value.checklistCompletedAt != null) encodeNullableSerializableElement(descriptor, 28, String.serializer(), value.checklistCompletedAt)
    if (shouldEncodeElementDefault(descriptor, 29) || value.showWorkPhotosInProfile != null) encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), value.showWorkPhotosInProfile)
    if (shouldEncodeElementDefault(descriptor, 30) || value.actPdfPath != null) encodeNullableSerializableElement(descriptor, 30, String.serializer(), value.actPdfPath)
    if (shouldEncodeElementDefault(descriptor, 31) || value.escalation != null) encodeNullableSerializableElement(descriptor, 31, ServiceEscalationDto.serializer(), value.escalation)
    if (shouldEncodeElementDefault(descriptor, 32) || value.paymentUrl != null) encodeNullableSerializableElement(descriptor, 32, String.serializer(), value.paymentUrl)
    if (shouldEncodeElementDefault(descriptor, 33) || value.cancelReason != null) encodeNullableSerializableElement(descriptor, 33, String.serializer(), value.cancelReason)
    if (shouldEncodeElementDefault(descriptor, 34) || value.nextMaintenanceAt != null) encodeNullableSerializableElement(descriptor, 34, String.serializer(), value.nextMaintenanceAt)
  }

  /**
   * Returns one serializer per element in descriptor index order, with the same nullability as the
   * descriptor entries: 16 and 20 are non-nullable, while 25 and 26 are nullable lists.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer(),
    String.serializer(),
    String.serializer().nullable,
    String.serializer(),
    Int.serializer(),
    String.serializer().nullable,
    Int.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Double.serializer().nullable,
    Double.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ServiceOrderDetailDto.invoiceLineListSerializer,
    Int.serializer().nullable,
    String.serializer().nullable,
    ServiceReviewDto.serializer().nullable,
    ServiceOrderDetailDto.timelineListSerializer,
    ServiceEngineerProfileDto.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ServiceRescheduleProposalDto.serializer().nullable,
    ServiceOrderDetailDto.photoListSerializer.nullable,
    ServiceOrderDetailDto.photoListSerializer.nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    Boolean.serializer().nullable,
    String.serializer().nullable,
    ServiceEscalationDto.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
  )
}
