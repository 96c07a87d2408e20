package app.feedback

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Sends the review ([rating], [text]) of order [subject] and ends the sending state: sent on
 * success, the failure's message otherwise.
 */
class SubmitBlock(
    private val viewModel: FeedbackViewModel,
    private val subject: String,
    private val rating: Int,
    private val text: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.client.submitReview(subject, rating, text)
            viewModel.setState(viewModel.getState().copy(sending = false, sent = true, rating = rating, text = text))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            viewModel.setState(viewModel.getState().copy(sending = false, error = e.message ?: "Не удалось отправить отзыв"))
        }
    }
}
