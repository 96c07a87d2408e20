package tasks

import chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope

/** Sends the customer's review ([rating] stars and [text]) of order [orderId], then reloads the order. */
class MessageTextTask(
    private val rating: Int,
    private val viewModel: ChatViewModel,
    private val orderId: String,
    private val text: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { viewModel.repository.submitReview(orderId, rating, text) }
            .onSuccess { viewModel.openOrder(orderId) }
            .onFailure { error -> viewModel.state = viewModel.state.copy(error = error.message) }
    }
}
