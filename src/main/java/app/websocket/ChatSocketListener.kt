package app.websocket

import app.data.dto.ServiceChatSocketEnvelope
import app.data.dto.ServiceOrderMessageDto
import app.dispatch.ChatConnection
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Reads the order chat socket of [orderId]: every frame is a [ServiceChatSocketEnvelope]; one that
 * carries a message for this order goes to [onMessage]. Frames that do not decode are skipped. A
 * failure goes to [onError], and the connection forgets the socket if it is still this one.
 */
class ChatSocketListener(
    private val orderId: String,
    private val connection: ChatConnection,
    private val onMessage: (ServiceOrderMessageDto) -> Unit,
    private val onError: (Throwable) -> Unit,
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        connection.listener = this
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val envelope = runCatching {
            connection.json.decodeFromString(ServiceChatSocketEnvelope.serializer(), text)
        }.getOrNull() ?: return
        val message = envelope.message ?: return
        if (envelope.orderId != null && envelope.orderId != orderId) return
        onMessage(message)
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(code, null)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        if (connection.socket === webSocket) {
            connection.socket = null
            connection.listener = null
        }
        onError(t)
    }
}
