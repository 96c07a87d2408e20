package chat

/**
 * The customer's answer to an engineer's reschedule proposal (service/orders/{id}/reschedule/respond):
 * accept one of the proposed slots by its index, or decline and keep the current time.
 */
interface RescheduleController {
    fun accept(index: Int)

    fun decline()
}
