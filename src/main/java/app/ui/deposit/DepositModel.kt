package app.ui.deposit

import app.data.dto.ServiceClient
import app.data.dto.ServiceEngineerDepositCheckoutDto

/**
 * The service engineer's deposit (the deposit card, app.device.ui.CheckoutContentLambda kind 6):
 * its payment is asked for on the backend, which answers with the page to pay it on, or that it is
 * already held.
 */
class DepositModel(private val service: ServiceClient) {
    suspend fun checkout(): ServiceEngineerDepositCheckoutDto = service.api.depositCheckout()
}
