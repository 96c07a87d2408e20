/*
 * Runs one of two ChatViewModel requests, chosen by caseId: fetching a guide or sending a chat
 * message. Each request is wrapped in runCatching, and both success and failure end by clearing
 * the matching loading flag in view-model state.
 */
package chat

import androidx.lifecycle.viewModelScope
import app.data.dto.ServiceOrderMessageRequestDto as SendMessageBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Корутины [ChatViewModel]: загрузка гайда (0) и отправка сообщения в чат (1). */
class LoadGuideCoroutine(
    private val caseId: Int,
    private val viewModel: ChatViewModel,
    private val guideId: String,
    private val fallbackTitle: String,
) {
    suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val result = runCatching { viewModel.repository.api.getGuide(guideId) }
                // A null or blank guide title falls back to fallbackTitle, and a null text becomes
                // empty, so a title of " " shows fallbackTitle.
                result.onSuccess { guide ->
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            guideLoading = false,
                            guideTitle = guide.guideTitle?.takeIf(String::isNotBlank) ?: fallbackTitle,
                            guideBody = guide.guideMarkdown.orEmpty(),
                        ),
                    )
                }
                // On failure the title is left unchanged, and the error text is shown in place of
                // the guide body.
                if (result.exceptionOrNull() != null) {
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            guideLoading = false,
                            guideBody = "Не удалось загрузить гайд. Попробуйте позже.",
                        ),
                    )
                }
            }
            else -> {
                val result = runCatching {
                    // In this branch guideId is used as the chat target and fallbackTitle as the
                    // message text.
                    viewModel.repository.api.sendMessage(guideId, SendMessageBody(fallbackTitle))
                }
                if (result.isSuccess) {
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            chatSending = false,
                            // Cleared only if it still holds the sent text, so anything typed
                            // while the send was in flight is kept.
                            chatDraft = if (viewModel.currentState().chatDraft.trim() == fallbackTitle) "" else viewModel.currentState().chatDraft,
                        ),
                    )
                    // After a successful send, the open chat, if there is one, is reloaded so the
                    // sent message comes back in the server's list.
                    val chatId = viewModel.currentState().selectedOrderId
                    if (chatId != null) {
                        viewModel.viewModelScope.launch { viewModel.loadMessages(chatId) }
                    }
                }
                if (result.exceptionOrNull() != null) {
                    viewModel.updateState(viewModel.currentState().copy(chatSending = false))
                }
            }
        }
    }
}
