package com.garvabex.app

import android.os.Build
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.Lifecycle
import java.time.Duration
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.AppRoutes

/**
 * What FlowXApplication starts with the process: the client-device report when the app comes to the
 * foreground. One test only: the process lifecycle is a static that Robolectric attaches to the first
 * test's application alone.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessStartTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aSignedInClientReportsItsDeviceWhenTheAppComesToTheForeground() {
        val reports = backend.area<AppRoutes>().clientReports
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        // The process came to the foreground before the sign-in: no token, no report.
        assertTrue(reports.isEmpty())
        val scenario = compose.activityRule.scenario
        scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { reports.isNotEmpty() }
        val (email, report) = reports.single()
        assertEquals("ann@example.com", email)
        assertEquals(Build.MODEL, report["modelCode"]!!.jsonPrimitive.content)
        assertEquals("denied", report["permissions"]!!.jsonObject["notifications"]!!.jsonPrimitive.content)
    }
}
