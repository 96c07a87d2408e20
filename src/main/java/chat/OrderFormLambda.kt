/*
 * Runs one of two click actions against the chat view model, using the service UI state held at
 * construction. Index 0 opens the selected order, and any other index queues the order's payment
 * link in the view model state.
 */
package chat

import kotlin.jvm.internal.Lambda

class OrderFormLambda(
    private val form: ServiceUiState,
    private val viewModel: ChatViewModel,
    private val index: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> {
                val orderId = form.selectedOrderId
                // When no order is selected, the click does nothing.
                if (orderId != null) {
                    val detail = form.orderDetail
                    // The name falls back from a non-blank profile title to a non-blank username,
                    // then to "Инженер"; for example, title "  " with username "eng42" gives
                    // "eng42".
                    val eng =
                        detail?.engineerProfile?.displayTitle?.takeIf { it.isNotBlank() }
                            ?: detail?.engineerUsername?.takeIf { it.isNotBlank() }
                            ?: "Инженер"
                    viewModel.selectOrder(orderId, eng)
                }
            }
            else -> {
                val p = form.orderDetail?.paymentUrl
                if (form.orderDetail != null && p != null && p.isNotBlank()) {
                    val id = form.orderDetail.id
                    if (id.isNotBlank() && p.isNotBlank()) {
                        // The current state is copied, not the captured form, so only the two
                        // pending payment fields change; a blank order id leaves the state
                        // untouched.
                        viewModel.updateState(
                            viewModel.currentState().copy(
                                pendingPaymentUrl = p,
                                pendingPaymentOrderId = id,
                            ),
                        )
                    }
                }
            }
        }
    }
}
