package app.data.dto

/** The service API as the booking, chat and engineer screens name it: one class, [ServiceClient]. */
typealias BookingRepository = ServiceClient
