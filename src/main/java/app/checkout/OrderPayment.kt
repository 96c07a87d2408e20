package app.checkout

import app.marketplace.OrderDto

/**
 * An order waits for payment while it is still pending and its payment summary is not marked
 * paid (the orders the server lists under my/unpaid-pending).
 */
fun OrderDto.isAwaitingPayment(): Boolean =
    status == "pending" && paymentSummary?.isPaid != true
