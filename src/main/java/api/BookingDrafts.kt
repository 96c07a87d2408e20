package api

import app.data.dto.ServiceCreateOrderRequestDto

// The booking request's parts under the names SubmitRequestCoroutine uses.
typealias ChatRepository = app.data.dto.ServiceClient

typealias RequestDraft = app.data.dto.ServiceEngineerDto

typealias ScheduleDraft = app.data.dto.ServiceOfferingDto

/** The new order's body; a missing start time fails the request before it is sent. */
fun CreateOrderBody(
    engineerId: String,
    offeringSlug: String,
    startAt: String?,
    customerNote: String?,
    serviceAddress: String?,
): ServiceCreateOrderRequestDto =
    ServiceCreateOrderRequestDto(
        engineerId,
        offeringSlug,
        requireNotNull(startAt) { "Выберите время" },
        customerNote,
        serviceAddress,
    )
