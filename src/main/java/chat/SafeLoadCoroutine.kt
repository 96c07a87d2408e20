package chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class SafeLoadCoroutine(
    private val viewModel: ChatViewModel,
    private val key: String,
    private val index: Int?,
    private val retry: Boolean,
) {
    @Suppress("unused")
    suspend operator fun invoke() {
        // Failures are swallowed; a refresh is only started after a successful update.
        runCatching { viewModel.repository.setLimit(key, index, retry) }.onSuccess {
            // Launched in viewModelScope, so this call returns without waiting and the refresh
            // ends with the view model.
            viewModel.viewModelScope.launch { OrderFlowCoroutine(4, viewModel, key).invokeSuspend() }
        }
    }
}
