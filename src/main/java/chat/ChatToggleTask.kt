package chat

import kotlinx.coroutines.CoroutineScope

/**
 * Answers the engineer's reschedule proposal for order [orderId]: [decline] refuses it, otherwise
 * the option at [optionIndex] is taken. The order is reloaded afterwards.
 */
class ChatToggleTask(
    private val viewModel: ChatViewModel,
    private val orderId: String,
    private val optionIndex: Int?,
    private val decline: Boolean,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The first commit's answer (SafeLoadCoroutine) refreshes only a chat's order; the open
        // order is read again here.
        SafeLoadCoroutine(viewModel, orderId, optionIndex, decline)()
        viewModel.openOrder(orderId)
    }
}
