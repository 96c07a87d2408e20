package auth

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.data.network.AuthApi
import app.data.network.LoginRequest
import app.data.network.ServiceContainer
import app.di.ApiFactory
import app.storage.SecureSessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stub.server.BackendStub
import stubs.keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshTest {
    private val backend = BackendStub()
    private lateinit var store: SecureSessionStore
    private lateinit var api: AuthApi

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        System.setProperty("flowx.server", backend.start())
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "ann", "Secret1a", verified = true)
        store = SecureSessionStore(ApplicationProvider.getApplicationContext<Context>())
        api = ServiceContainer(store) { ApiFactory() }.getRetrofit().create(AuthApi::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty("flowx.server")
        backend.stop()
    }

    @Test
    fun aCallAnswered401RefreshesTheTokensAndIsRepeated() = runBlocking {
        val auth = api.login(LoginRequest("ann@example.com", "Secret1a"))
        store.saveSession(auth.accessToken, auth.refreshToken, "ann@example.com")
        backend.expireAccessTokens()
        assertEquals("ann@example.com", api.getCurrentUser().email)
        assertNotEquals(auth.accessToken, store.getAccessToken())
        assertNotEquals(auth.refreshToken, store.getRefreshToken())
    }

    @Test
    fun aRefusedRefreshEndsTheSession() = runBlocking {
        store.saveSession("stale", "unknown-refresh", "ann@example.com")
        val code = runCatching { api.getCurrentUser() }.exceptionOrNull().let { (it as HttpException).code() }
        assertEquals(401, code)
        assertNull(store.getAccessToken())
    }
}
