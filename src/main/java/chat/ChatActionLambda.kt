/*
 * Maps kind to one action on a ChatViewModel when invoked with no arguments. Kinds 0 and 3 call
 * refresh and retry. Kinds 1 and 2 launch a ChatTask for the current chatId, differing only in its
 * fourth argument (0 or 6). Kind 4 closes the socket and clears the selected order, and any other
 * kind sends the trimmed draft. Background work is started through ig.z_2.q on
 * androidx.lifecycle.y0_2.h(vm).
 */
package chat

import okhttp3.WebSocket

class ChatActionLambda(val viewModel: ChatViewModel, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                viewModel.refresh()
                return Unit
            }
            1 -> {
                val vm = viewModel
                val chatId = vm.currentState().chatId
                // With no chatId nothing is launched, and Unit is still returned.
                if (chatId != null) {
                    ig.z_2.q(androidx.lifecycle.y0_2.h(vm), null, ChatTask(vm, chatId, null, 0), 3)
                }
                return Unit
            }
            2 -> {
                val vm = viewModel
                val chatId = vm.currentState().chatId
                if (chatId != null) {
                    ig.z_2.q(androidx.lifecycle.y0_2.h(vm), null, ChatTask(vm, chatId, null, 6), 3)
                }
                return Unit
            }
            3 -> {
                viewModel.retry()
                return Unit
            }
            4 -> {
                val vm = viewModel
                vm.cancelJobs()
                // Close the socket with the normal-closure code; failures are ignored.
                runCatching {
                    val client = vm.socketClient
                    val socket = client.socket
                    if (socket != null) {
                        socket.close(1000, null)
                    }
                    // socket and listener are cleared only if close did not throw, because an
                    // exception skips the rest of the runCatching block.
                    client.socket = null
                    client.listener = null
                }
                // The state reset runs whether or not the socket block failed.
                vm.setState(vm.currentState().copy(selectedOrderId = null, orderMessages = emptyList(), chatDraft = ""))
                return Unit
            }
            else -> {
                val vm = viewModel
                val targetId = vm.currentState().selectedOrderId
                if (targetId != null) {
                    val text = vm.currentState().chatDraft.trim()
                    // A draft of only whitespace trims to empty, so nothing is sent and
                    // chatSending stays unchanged. Otherwise chatSending is set before the send
                    // task is launched.
                    if (text.length != 0) {
                        vm.setState(vm.currentState().copy(chatSending = true))
                        ig.z_2.q(androidx.lifecycle.y0_2.h(vm), null, SendTextTask(1, vm, targetId, text, null), 3)
                    }
                }
                return Unit
            }
        }
    }
}
