package app.data.network

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The hand-written serializers of the account responses. */
// Under Robolectric like every test here: a plain JVM test that touches android.* classes (coroutines and
// OkHttp do) would initialise them outside the sandbox and break the Robolectric tests after it.
@RunWith(RobolectricTestRunner::class)
class AuthDtoSerializationTest {
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; explicitNulls = false }

    @Test
    fun authResponseReadsTokensAndUserWithOnlyEmailRequired() {
        val auth = json.decodeFromString<AuthResponseDto>(
            """{"accessToken":"a","refreshToken":"r","user":{"email":"u@example.com","role":"customer"}}"""
        )
        assertEquals("a", auth.accessToken)
        assertEquals("u@example.com", auth.user.email)
        assertEquals("customer", auth.user.role)
        assertNull(auth.user.id)
    }

    @Test
    fun missingRequiredKeysFail() {
        assertTrue(runCatching { json.decodeFromString<UserDto>("""{"id":"1","username":"u"}""") }.exceptionOrNull() is SerializationException)
        assertTrue(runCatching { json.decodeFromString<AuthResponseDto>("""{"accessToken":"a","user":{"email":"e"}}""") }.exceptionOrNull() is SerializationException)
    }

    @Test
    fun errorBodyWithoutErrorKeyDecodesToNull() {
        assertNull(json.decodeFromString<ErrorResponseDto>("{}").error)
        assertEquals("Неверный пароль", json.decodeFromString<ErrorResponseDto>("""{"error":"Неверный пароль"}""").error)
    }
}
