package app.push

import android.net.Uri
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeepLinkMatcherTest {
    @Test
    fun matchesOnlyTheBillingLinkOfTheAppScheme() {
        assertTrue(DeepLinkMatcher.matches(Uri.parse("flowx://billing/success")))
        assertFalse(DeepLinkMatcher.matches(Uri.parse("flowx://payment/success")))
        assertFalse(DeepLinkMatcher.matches(Uri.parse("https://billing/success")))
        // Scheme and host are compared case-sensitively.
        assertFalse(DeepLinkMatcher.matches(Uri.parse("FLOWX://billing")))
        assertFalse(DeepLinkMatcher.matches(Uri.parse("billing")))
    }

    @Test
    fun sentLinkReachesTheFlow() = runBlocking {
        val uri = Uri.parse("flowx://billing/fail")
        assertTrue(DeepLinkMatcher.links.trySend(uri).isSuccess)
        assertEquals(uri, DeepLinkMatcher.flow.first())
    }
}
