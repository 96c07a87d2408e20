package app.dispatch

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * The customer's order chat socket: the HTTP client that opens it, the JSON that reads its frames,
 * and the socket that is open now (with its listener and order), if any.
 */
class ChatConnection(val client: OkHttpClient, val json: Json) {
    var socket: WebSocket? = null
    var listener: WebSocketListener? = null
    var orderId: String? = null
}
