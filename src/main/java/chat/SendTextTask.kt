package chat

import kotlinx.coroutines.CoroutineScope

/** Sends [text] to the chat of order [orderId] (kind 1, the only one) and reloads its messages. */
class SendTextTask(
    private val kind: Int,
    private val viewModel: ChatViewModel,
    private val orderId: String,
    private val text: String,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadGuideCoroutine(1, viewModel, orderId, text).run(scope)
}
