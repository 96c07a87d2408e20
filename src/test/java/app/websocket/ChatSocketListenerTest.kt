package app.websocket

import app.data.dto.ServiceOrderMessageDto
import app.dispatch.ChatConnection
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which order chat frames reach the view model, and what a socket failure leaves behind. */
@RunWith(RobolectricTestRunner::class)
class ChatSocketListenerTest {
    private val connection = ChatConnection(OkHttpClient(), Json { ignoreUnknownKeys = true })
    private val received = mutableListOf<ServiceOrderMessageDto>()
    private val errors = mutableListOf<Throwable>()
    private val listener = ChatSocketListener("o1", connection, { received += it }, { errors += it })

    // A socket that is never opened; the listener only compares it and may close it.
    private val socket = object : WebSocket {
        override fun request() = Request.Builder().url("http://localhost/").build()
        override fun queueSize() = 0L
        override fun send(text: String) = true
        override fun send(bytes: ByteString) = true
        override fun close(code: Int, reason: String?) = true
        override fun cancel() {}
    }

    @Test
    fun onlyMessagesOfThisOrderArrive() {
        listener.onMessage(socket, """{"type":"message","orderId":"o1","message":{"_id":"m1","body":"Здравствуйте"}}""")
        listener.onMessage(socket, """{"type":"message","orderId":"o2","message":{"_id":"m2"}}""")
        listener.onMessage(socket, """{"type":"typing","orderId":"o1"}""")
        listener.onMessage(socket, "not json")
        assertEquals(listOf("m1"), received.map { it.id })
        assertEquals("Здравствуйте", received.single().body)
    }

    @Test
    fun failureForgetsTheSocketAndReportsTheError() {
        connection.socket = socket
        val failure = java.io.IOException("reset")
        listener.onFailure(socket, failure, null)
        assertNull(connection.socket)
        assertEquals(listOf<Throwable>(failure), errors)
    }
}
