/*
 * Full service order as decoded from JSON, where serviceTitle, startAt, status and priceRub have
 * no defaults, so decoding fails if any of them is missing. All other fields may be absent.
 * invoiceLines and timeline then become empty lists, while the checklist photo lists become null,
 * so callers must tell absent apart from empty there.
 */
package app.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ServiceOrderDetailDto(
    @kotlinx.serialization.SerialName("_id") val id: String,
    val serviceTitle: String,
    val startAt: String,
    val endAt: String? = null,
    val status: String,
    val priceRub: Int,
    val offeringSlug: String? = null,
    val durationMinutes: Int? = null,
    val customerNote: String? = null,
    val serviceAddress: String? = null,
    val serviceLat: Double? = null,
    val serviceLng: Double? = null,
    val customerUsername: String? = null,
    val customerEmail: String? = null,
    val engineerCommentPublic: String? = null,
    val engineerNoteInternal: String? = null,
    val invoiceLines: List<ServiceInvoiceLineDto> = emptyList(),
    val invoiceTotalRub: Int? = null,
    val paymentStatus: String? = null,
    val review: ServiceReviewDto? = null,
    val timeline: List<ServiceTimelineEventDto> = emptyList(),
    val engineerProfile: ServiceEngineerProfileDto? = null,
    val engineerUsername: String? = null,
    val engineerEmail: String? = null,
    val rescheduleProposal: ServiceRescheduleProposalDto? = null,
    val checklistPhotosBefore: List<String>? = null,
    val checklistPhotosAfter: List<String>? = null,
    val checklistClientSignature: String? = null,
    val checklistCompletedAt: String? = null,
    val showWorkPhotosInProfile: Boolean? = null,
    val actPdfPath: String? = null,
    val escalation: ServiceEscalationDto? = null,
    val paymentUrl: String? = null,
    val cancelReason: String? = null,
    val nextMaintenanceAt: String? = null,
)
