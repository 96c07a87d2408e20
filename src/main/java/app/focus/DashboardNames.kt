package app.focus

import app.data.dto.ServiceEngineerClientOrderDto
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceTimelineEventDto
import app.marketplace.ProductDto

// The dashboard's names for values the DTOs hold under their wire names (DashboardLambda).

/** The "Хит" badge marks a featured product. */
internal val ProductDto.isHit: Boolean get() = isFeatured

// Order detail column (the else kind): the service title and the customer's note.
internal val ServiceOrderDetailDto.title: String? get() = serviceTitle
internal val ServiceOrderDetailDto.description: String? get() = customerNote

// A client's order card (kind 26): title, date, address, price and the timeline as its done steps.
internal val ServiceEngineerClientOrderDto.title: String? get() = serviceTitle
internal val ServiceEngineerClientOrderDto.createdAt: String? get() = startAt
internal val ServiceEngineerClientOrderDto.address: String? get() = serviceAddress
internal val ServiceEngineerClientOrderDto.price: Int? get() = priceRub
internal val ServiceEngineerClientOrderDto.events: List<ServiceTimelineEventDto> get() = timeline
internal val ServiceTimelineEventDto.displayName: String? get() = message
internal val ServiceTimelineEventDto.name: String? get() = action
internal val ServiceTimelineEventDto.createdAt: String? get() = at
