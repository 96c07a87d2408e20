package app.device.ui

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The salt-column rinse prompt: new requests, the rinse's regeneration and the per-device suppression. */
@RunWith(RobolectricTestRunner::class)
class DeviceSaltRinseSyncTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("flowx_salt_rinse_ui", Context.MODE_PRIVATE)
    private val key = "saltColumnRinseUiSuppressed_d1"

    @Test
    fun aRegenerationDuringARequestedRinseSuppressesThePromptUntilTheNextRequest() {
        val lastStatus = mutableStateOf<Int?>(0)
        val rinse = mutableStateOf(true)
        val suppressed = mutableStateOf(false)

        syncRegenStatus(1, true, prefs, key, lastStatus, rinse, suppressed)
        assertTrue(suppressed.value)
        assertTrue(prefs.getBoolean(key, false))

        // The regeneration ends: the rinse is over, the prompt stays suppressed.
        syncRegenStatus(0, true, prefs, key, lastStatus, rinse, suppressed)
        assertFalse(rinse.value)
        assertTrue(suppressed.value)

        // The device clears its flag, then asks again: the new request lifts the suppression.
        val lastRequested = mutableStateOf(true)
        val requestedAt = mutableStateOf<Long?>(1L)
        syncSaltRinseFlag(false, prefs, key, lastRequested, suppressed, rinse, requestedAt)
        assertNull(requestedAt.value)
        assertTrue(suppressed.value)
        syncSaltRinseFlag(true, prefs, key, lastRequested, suppressed, rinse, requestedAt)
        assertFalse(suppressed.value)
        assertFalse(prefs.contains(key))
        assertNotNull(requestedAt.value)
    }

    @Test
    fun aRegenerationWithoutARinseInProgressLeavesThePromptAlone() {
        val lastStatus = mutableStateOf<Int?>(null)
        val rinse = mutableStateOf(false)
        val suppressed = mutableStateOf(false)

        syncRegenStatus(1, true, prefs, key, lastStatus, rinse, suppressed)

        assertFalse(suppressed.value)
        assertFalse(prefs.contains(key))
        assertEquals(1, lastStatus.value)
    }
}
