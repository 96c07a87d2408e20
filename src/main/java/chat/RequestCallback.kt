/*
 * Handles events of a chat message stream tied to stepKey and writes the results into
 * ChatViewModel state. An incoming message is appended only while that chat is open. A stream
 * error reloads the open chat and restarts the subscription.
 */
package chat

import androidx.lifecycle.viewModelScope
import app.data.dto.ServiceOrderMessageDto as ChatMessage
import kotlinx.coroutines.launch

/** Обработчики потока сообщений чата: входящее сообщение (0) и ошибка потока (1). */
class RequestCallback(
    private val viewModel: ChatViewModel,
    private val stepKey: String,
    private val caseIndex: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                val incoming = p1 as ChatMessage
                // Messages for any chat other than the open one are dropped. A duplicate id leaves
                // state untouched, so ids [a, b] plus an incoming b stays [a, b].
                if (viewModel.currentState().selectedOrderId == stepKey) {
                    // Сообщение с таким id уже есть в списке
                    if (viewModel.currentState().orderMessages.any { it.id == incoming.id }) return
                    viewModel.updateState(
                        viewModel.currentState().copy(
                            orderMessages = viewModel.currentState().orderMessages + incoming,
                        ),
                    )
                }
            }
            else -> {
                p1 as Throwable
                val chatId = viewModel.currentState().selectedOrderId
                if (chatId != null) {
                    viewModel.viewModelScope.launch { viewModel.loadMessages(chatId) }
                }
                // The old job is cancelled before it is replaced, so messagesJob holds only one
                // subscription at a time.
                viewModel.messagesJob?.cancel()
                viewModel.messagesJob = viewModel.viewModelScope.launch {
                    viewModel.subscribeToMessages(stepKey)
                }
            }
        }
    }
}
