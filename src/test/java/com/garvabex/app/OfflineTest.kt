package com.garvabex.app

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The app started while the phone's network has no validated internet. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val backend = startHost().also {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val none = ShadowNetworkCapabilities.newInstance()
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, none)
        shadowOf(cm).networkCallbacks.forEach { cb -> cb.onCapabilitiesChanged(cm.activeNetwork!!, none) }
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInOfflineSaysSoAndSendsNothing() {
        compose.signInAnn(backend)
        compose.waitForText("Нет подключения к интернету")
        assertFalse(synchronized(backend.log) { backend.log.any { "auth/" in it } })
    }
}
