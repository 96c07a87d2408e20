package engineers

import android.content.Context
import chat.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reloads the orders the engineer list belongs to (ActionHandler kind 19), in [scope]; run on the
 * main thread of [context].
 */
class EngineerTask(
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val viewModel: ChatViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Runnable {
    override fun run() {
        scope.launch { viewModel.refreshOrders() }
    }
}
