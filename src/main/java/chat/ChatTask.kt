package chat

import kotlinx.coroutines.CoroutineScope

/** Runs step [stage] of the order flow (OrderFlowCoroutine) for order [orderId]. */
class ChatTask(
    private val viewModel: ChatViewModel,
    private val orderId: String,
    completion: Any?,
    private val stage: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        OrderFlowCoroutine(stage, viewModel, orderId).create(scope).invokeSuspend()
}
