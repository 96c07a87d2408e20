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
import stub.server.BackendStub

/** The app started while the phone's network has no validated internet. */
@RunWith(RobolectricTestRunner::class)
class OfflineTest {
    private val backend = startHost().also {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signInOfflineSaysSoAndSendsNothing() {
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
        compose.skipPrimers()
        compose.type("Email", "ann@example.com")
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
        compose.waitForText("Нет подключения к интернету")
        assertFalse(synchronized(backend.log) { backend.log.any { "auth/" in it } })
    }
}
