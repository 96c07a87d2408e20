package com.garvabex.app

import analytics.AppMetricaState
import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import io.appmetrica.analytics.AppMetrica
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.AppRoutes

@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        /** A well-formed AppMetrica key of this test's own making, set as a builder sets it (before the application starts). */
        @BeforeClass @JvmStatic
        fun appMetricaKey() { System.setProperty("flowx.appmetrica.key", "0f5a5f36-6d3e-4a6c-9a39-0c6b1e7a2f10") }

        @AfterClass @JvmStatic
        fun noKey() { System.clearProperty("flowx.appmetrica.key") }
    }

    private val backend = startHost()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private var scenario: ActivityScenario<MainActivity>? = null

    private fun launch() {
        scenario?.close()
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() { scenario?.close() }

    @Test
    fun theAppStartsOnTheSignInForm() {
        launch()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Войти")).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theApplicationActivatesAppMetricaWithTheKeySet() {
        assertTrue(app is FlowXApplication)
        assertTrue(AppMetricaState.activated)
        assertTrue(!AppMetrica.getUuid(app).isNullOrEmpty())
    }

    @Test
    fun allowingThePrimersAsksForNotificationsThenLocation() {
        launch()
        compose.waitForText("Stay informed")
        compose.click("Allow")
        answerPermissionRequest(Manifest.permission.POST_NOTIFICATIONS)
        compose.waitForText("Find service providers around you")
        compose.click("Allow")
        answerPermissionRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        assertFalse(compose.screenText().contains("Allow"))
        val prefs = app.getSharedPreferences("flowx_app", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("notification_rationale_shown", false))
        assertTrue(prefs.getBoolean("location_marketplace_education_shown", false))
    }

    /** Checks that the system was asked for exactly these permissions, grants them and hands the answer back. */
    private fun answerPermissionRequest(vararg permissions: String) {
        scenario!!.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            assertEquals(permissions.toList(), request.requestedPermissions.toList())
            assertEquals(permissions.toList(), grant(*permissions))
            @Suppress("DEPRECATION")
            activity.onRequestPermissionsResult(
                request.requestCode, request.requestedPermissions,
                IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED },
            )
        }
    }

    @Test
    fun aNewerReleaseIsOfferedOnceAndUpdateOpensTheStore() {
        backend.area<AppRoutes>().latest = AppRoutes.Release("1.1.0", "Доступна версия 1.1.0", "https://store.example/flowx")
        launch()
        compose.waitForText("Доступна версия 1.1.0")
        compose.click("Обновить")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://store.example/flowx", opened.dataString)
        launch()
        compose.waitForText("Войти")
        assertFalse(compose.screenText().contains("Доступна версия"))
    }
}
