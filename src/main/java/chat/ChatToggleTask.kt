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
        runCatching { viewModel.repository.setLimit(orderId, optionIndex, decline) }
            .onSuccess { viewModel.openOrder(orderId) }
            .onFailure { error -> viewModel.state = viewModel.state.copy(error = error.message) }
    }
}
