package app.storage

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SecureSessionStoreTest {
    private lateinit var context: Context

    @Before
    fun setUp() {
        FakeAndroidKeyStore.install()
        context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun sessionIsStoredEncryptedAndReadBackByANewStore() {
        SecureSessionStore(context).saveSession("access-1", "refresh-1", "a@b.c", "ann", "u1", "customer")
        val again = SecureSessionStore(context)
        assertEquals("access-1", again.getAccessToken())
        assertEquals("a@b.c", again.getUserEmail())
        assertEquals("u1", again.getUserId())
        assertEquals("customer", again.getUserRole())
        val raw = context.getSharedPreferences("flowx_secure_prefs", Context.MODE_PRIVATE).all
        assertFalse(raw.isEmpty())
        assertFalse(raw.keys.any { it.contains("accessToken") } || raw.values.any { "$it".contains("access-1") })
    }

    @Test
    fun newSessionDropsOptionalFieldsOfTheOldOne() {
        val store = SecureSessionStore(context)
        store.saveSession("a1", "r1", "a@b.c", "ann", "u1", "engineer")
        store.saveSession("a2", "r2", "x@y.z")
        assertEquals("a2", store.getAccessToken())
        assertNull(store.getUsername())
        assertNull(store.getUserId())
        assertNull(store.getUserRole())
    }

    @Test
    fun clearSessionKeepsPinHashAndBiometricFlag() {
        val store = SecureSessionStore(context)
        store.saveSession("a1", "r1", "a@b.c", "ann", "u1", "customer")
        store.setUserPhone("+7 900")
        store.securePrefs.edit().putString("pinHash", "hash-of-1234").commit()
        store.setBiometricEnabled(true)
        store.clearSession()
        val again = SecureSessionStore(context)
        assertNull(again.getAccessToken())
        assertNull(again.getUserEmail())
        assertNull(again.getUserPhone())
        assertEquals("hash-of-1234", again.getPinHash())
        assertTrue(again.securePrefs.getBoolean("biometricEnabled", false))
    }

    @Test
    fun phoneAndRoleAreTrimmedAndBlankMeansAbsent() {
        val store = SecureSessionStore(context)
        store.setUserPhone("  +7 900 000  ")
        store.setUserRole(" store_admin ")
        assertEquals("+7 900 000", store.getUserPhone())
        assertEquals("store_admin", store.getUserRole())
        store.setUserPhone("   ")
        store.setUserRole(null)
        assertNull(store.getUserPhone())
        assertNull(store.getUserRole())
        store.saveSession("a1", "r1", "a@b.c")
        store.updateIdentity("bob", "u2", null)
        assertEquals("bob", store.getUsername())
        assertNull(store.getUserEmail())
    }
}
