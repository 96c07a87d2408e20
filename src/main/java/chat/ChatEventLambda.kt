/*
 * Turns two-argument callbacks into ChatViewModel tasks for the current chatId, and also serves as
 * a RescheduleController. Kind 0 launches ChatToggleTask with a nullable Int and a Boolean. Any
 * other kind launches MessageTextTask with an Int position and a String. Nothing is launched when
 * chatId is null.
 */
package chat

import tasks.MessageTextTask

class ChatEventLambda(val viewModel: ChatViewModel, val kind: Int) : Function2<Any?, Any?, Any>, RescheduleController {

    /**
     * Passes the index with false into invoke; under kind 0 that launches ChatToggleTask(index,
     * false).
     */
    override fun accept(index: Int) { invoke(index, false) }

    /**
     * Passes a null index with true; under kind 0 that launches ChatToggleTask(null, true).
     */
    override fun decline() { invoke(null, true) }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val index = p1 as Int?
                val checked = p2 as Boolean
                val vm = viewModel
                val chatId = vm.currentState().chatId
                if (chatId != null) {
                    ig.z_2.q(androidx.lifecycle.y0_2.h(vm), null, ChatToggleTask(vm, chatId, index, checked, null), 3)
                }
                return Unit
            }
            else -> {
                val position = (p1 as Number).toInt()
                val text = p2 as String
                val vm = viewModel
                val chatId = vm.currentState().chatId
                if (chatId != null) {
                    ig.z_2.q(androidx.lifecycle.y0_2.h(vm), null, MessageTextTask(position, vm, chatId, text, null), 3)
                }
                return Unit
            }
        }
    }
}
