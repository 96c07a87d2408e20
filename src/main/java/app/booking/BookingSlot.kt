package app.booking

/** A bookable time slot offered to the customer; [value] is its start as ISO text (what selectedSlotIso holds). */
class BookingSlot(val value: String)
