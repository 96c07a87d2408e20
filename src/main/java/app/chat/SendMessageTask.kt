package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

/** The coroutine OrderSubmitAction launches for a typed text: EscalationCoroutine with its states in the order given. */
class SendMessageTask(
    private val busy: MutableState<*>, private val service: ServiceClient, private val orderId: String,
    private val text: String, private val input: MutableState<*>, private val timer: MutableState<*>,
    private val scope: CoroutineScope, private val a: MutableState<*>, private val b: MutableState<*>,
    private val c: MutableState<*>, private val d: MutableState<*>, private val e: MutableState<*>,
    private val f: MutableState<*>, private val message: MutableState<*>, completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = EscalationCoroutine(
        busy.of(), service, orderId, text, input.of(), timer.of(), this.scope, a.of(), b.of(), c.of(), d.of(), e.of(), f.of(), message.of(),
    )
}
