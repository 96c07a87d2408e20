package com.garvabex.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.work.WorkManager
import app.di.AppContainer
import app.push2.storedPushToken
import app.storage.SecureSessionStore
import com.garvabex.app.platform.notifications.FlowXFirebaseMessagingService
import com.garvabex.app.platform.notifications.RegenLiveAlarmReceiver
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.BackendStub
import stub.server.PushRoutes

/** Push messages as the messaging host hands them to the running app's service. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context get() = compose.activity.applicationContext
    private val shown get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun allowNotifications() = shadowOf(compose.activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

    private fun push(vararg data: Pair<String, String>) =
        Robolectric.buildService(FlowXFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("flowx@fcm").setData(mapOf(*data)).build())

    @Test
    fun aPushIsShownAndKeptInTheInbox() {
        push("type" to "salt_low_stock", "deviceId" to "d1", "title" to "Мало соли", "body" to "Досыпьте соль")
        val inbox = AppContainer.getInstance(context).notificationInbox.apply { refresh() }
        assertEquals(listOf("salt_low_stock|d1"), inbox.items.value.map { it.id })
        assertEquals("Мало соли", shown.single().extras.getString(Notification.EXTRA_TITLE))
    }

    @Test
    fun theUsersOwnChatMessageIsNotShown() {
        SecureSessionStore(context).saveSession("a", "r", "ann@example.com", userId = "u1")
        push("type" to "service_chat_message", "senderId" to "u1", "orderId" to "o1")
        assertTrue(shown.isEmpty())
        push("type" to "service_chat_message", "senderId" to "e7", "orderId" to "o1", "body" to "Выезжаю")
        assertEquals(1, shown.size)
    }

    @Test
    fun aLiveRegenerationStaysOngoingUntilItsEnd() {
        push("type" to "regen_live", "deviceCode" to "C1", "deviceName" to "Клапан", "stageTitle" to "Промывка", "remainingMs" to "60000")
        assertTrue(shown.single().flags and Notification.FLAG_ONGOING_EVENT != 0)
        // Dismiss is refused while the countdown still runs.
        RegenLiveAlarmReceiver().onReceive(context, Intent("com.garvabex.app.regen.DISMISS").putExtra("deviceCode", "C1"))
        assertEquals(1, shown.size)
        push("type" to "regen_live", "deviceCode" to "C1", "event" to "end")
        assertTrue(shown.isEmpty())
    }

    @Test
    fun aNewTokenIsStoredAndItsUploadQueued() {
        Robolectric.buildService(FlowXFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", storedPushToken(context))
        compose.waitUntil(5_000) {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("flowx_push_token_register").get().isNotEmpty()
        }
    }

    @Test
    fun anAdminBroadcastIsReceiptedAndItsTapOpensItsScreen() {
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
        compose.skipPrimers()
        compose.type("Email", "ann@example.com")
        compose.type("Пароль", "Secret1a")
        compose.click("Войти")
        compose.waitForText("Маркетплейс")
        val receipts = backend.area<PushRoutes>().receipts
        push("type" to "admin_broadcast", "broadcastId" to "b1", "title" to "Новости", "body" to "Скидки недели", "screen" to " Profile ")
        compose.waitUntil(5_000) { synchronized(receipts) { "b1 delivered" in receipts } }
        // The notification's tap hands its intent to the running activity.
        val tap = shadowOf(shown.single().contentIntent).savedIntent
        compose.runOnUiThread { compose.activity.handleIntent(tap) }
        compose.waitForText("Редактировать профиль")
        compose.waitUntil(5_000) { synchronized(receipts) { "b1 opened" in receipts } }
    }
}
