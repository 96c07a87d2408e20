package app.auth2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.dto.DataStore
import app.data.network.AuthApi
import app.storage.SecureSessionStore
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import stubs.keystore.FakeAndroidKeyStore
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthRepositoryTest {
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    private var meStatus = 200
    private var deleteStatus = 200
    private val user = """{"id":"u1","email":"a@b.c","username":"ann","phone":"+7 900","role":"customer"}"""
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!.removePrefix("/api/")
                requests += path to request.body.readUtf8()
                return when (path) {
                    "auth/login", "auth/verify-email" ->
                        MockResponse().setBody("""{"accessToken":"eyJ.a","refreshToken":"r1","user":$user}""")
                    "auth/me" -> MockResponse().setResponseCode(meStatus).setBody(user.replace("ann", "anna"))
                    "auth/register" -> MockResponse().setBody("""{"message":"ok"}""")
                    "users/delete-account" -> MockResponse().setResponseCode(deleteStatus).setBody("{}")
                    else -> MockResponse().setResponseCode(500)
                }
            }
        }
        start()
    }
    private val retrofit = Retrofit.Builder()
        .baseUrl(server.url("/api/"))
        .addConverterFactory(Json { ignoreUnknownKeys = true; explicitNulls = false }.asConverterFactory("application/json".toMediaType()))
        .build()
    private val store = run {
        FakeAndroidKeyStore.install()
        SecureSessionStore(ApplicationProvider.getApplicationContext<Context>())
    }
    private val repo = AuthRepository(retrofit.create(AuthApi::class.java), store, retrofit.create(DataStore::class.java))

    @After
    fun stop() = server.shutdown()

    @Test
    fun loginTrimsCredentialsAndStoresSessionThenProfile() = runBlocking {
        repo.login("  a@b.c ", " secret ")
        assertEquals("""{"email":"a@b.c","password":"secret"}""", requests.first { it.first == "auth/login" }.second)
        assertEquals("eyJ.a", store.getAccessToken())
        assertEquals("customer", store.getUserRole())
        assertEquals("anna", store.getUsername())
        assertEquals("+7 900", store.getUserPhone())
    }

    @Test
    fun failedProfileFetchKeepsTheLoginSession() = runBlocking {
        meStatus = 500
        repo.verifyEmail("a@b.c", "123456")
        assertEquals("eyJ.a", store.getAccessToken())
        assertEquals("ann", store.getUsername())
    }

    @Test
    fun blankInvitationCodeIsNotSent() = runBlocking {
        repo.register(" a@b.c", "pw ", " ann ", "   ")
        repo.register("a@b.c", "pw", "ann", " X1 ")
        val bodies = requests.filter { it.first == "auth/register" }.map { it.second }
        assertFalse(bodies[0].contains("inviteCode"))
        assertTrue(bodies[0].contains("\"username\":\"ann\""))
        assertTrue(bodies[1].contains("\"inviteCode\":\"X1\""))
    }

    @Test
    fun logoutUnregistersPushDeletesAccountAndClearsPin() = runBlocking {
        repo.login("a@b.c", "pw")
        store.securePrefs.edit().putString("pinHash", "h").commit()
        store.setBiometricEnabled(true)
        repo.logout()
        assertEquals(2, requests.count { it.first == "service/push-token/unregister" })
        assertNull(store.getAccessToken())
        assertNull(store.getPinHash())
        assertFalse(store.securePrefs.getBoolean("biometricEnabled", true))
    }

    @Test
    fun failedDeletionLeavesSessionAndPin() = runBlocking {
        repo.login("a@b.c", "pw")
        store.securePrefs.edit().putString("pinHash", "h").commit()
        deleteStatus = 500
        assertTrue(runCatching { repo.logout() }.isFailure)
        assertEquals("eyJ.a", store.getAccessToken())
        assertEquals("h", store.getPinHash())
    }
}
