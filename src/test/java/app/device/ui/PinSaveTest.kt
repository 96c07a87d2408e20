package app.device.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.auth3.PhoneFieldStore
import app.storage.SecureSessionStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.keystore.FakeAndroidKeyStore

/** The security dialog's PIN save (DeviceActionsLambda3 case 6): too short or unmatched entries keep nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PinSaveTest {
    @Test
    fun aPinIsKeptAsItsHashOnlyWithFourDigitsAndAMatchingRepeat() {
        FakeAndroidKeyStore.install()
        val store = SecureSessionStore(ApplicationProvider.getApplicationContext<Context>())
        val message = mutableStateOf<String?>(null)
        val pin = mutableStateOf("")
        val repeat = mutableStateOf("")
        val hasPin = mutableStateOf(false)
        var changed = 0
        val save = { p: String, r: String ->
            pin.value = p; repeat.value = r
            DeviceActionsLambda3(store, { changed++ }, message, pin, repeat, hasPin, 6).invoke()
        }

        save("123", "123")
        assertEquals("PIN должен быть минимум 4 цифры", message.value)
        save("1234", "1243")
        assertEquals("PIN не совпадает", message.value)
        assertNull(store.securePrefs.getString("pinHash", null))
        assertEquals(listOf(false, 0), listOf(hasPin.value, changed))

        save("1234", "1234")
        assertEquals(PhoneFieldStore.hashPin("1234"), store.securePrefs.getString("pinHash", null))
        assertEquals(listOf("PIN сохранён", "", "", true, 1), listOf(message.value, pin.value, repeat.value, hasPin.value, changed))
    }
}
