package app.service.model

/** The engineer's order requests (the order, its status, the reschedule proposal) are ServiceClient's. */
typealias ServiceOrderRepository = app.data.dto.ServiceClient
