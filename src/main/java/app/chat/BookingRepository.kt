package app.chat

/** The service API under the name the engineer's screens use (see app.data.dto.ServiceClient). */
typealias BookingRepository = app.data.dto.ServiceClient
