package com.garvabex.app

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.Lifecycle
import androidx.work.WorkManager
import app.di.AppContainer
import app.push2.storedPushToken
import app.storage.SecureSessionStore
import com.garvabex.app.data.device.DeviceDto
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import stub.server.BackendStub
import stub.server.BillingRoutes
import stub.server.BookingRoutes
import stub.server.DevicesRoutes
import stub.server.MarketplaceRoutes
import stub.server.PushRoutes
import stub.server.marketplace

/** Push messages as the messaging host hands them to the running app's service. */
@RunWith(RobolectricTestRunner::class)
class PushJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private val context get() = compose.activity.applicationContext
    private val shown get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Before
    fun allowNotifications() { grant(Manifest.permission.POST_NOTIFICATIONS) }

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
    fun aValveBackOnlineWhileTheAppIsAwayIsNotified() {
        val tracker = AppContainer.getInstance(context).searchRepository
        val valve = DeviceDto(id = "d1", type = "valve", name = "Кухня", code = "C-d1")
        compose.runOnUiThread {
            tracker.isForeground = false
            tracker.updatePresence(valve, false)
            tracker.updatePresence(valve.copy(isOnline = true), true)
        }
        assertEquals("Кухня", shown.single().extras.getString(Notification.EXTRA_TITLE))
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
        // Past its end, Freeze stops the countdown at a static 00:00.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61))
        RegenLiveAlarmReceiver().onReceive(context, Intent("com.garvabex.app.regen.FREEZE").putExtra("deviceCode", "C1"))
        val card = shown.single().contentView.apply(context, FrameLayout(context))
        assertEquals("00:00", card.findViewById<TextView>(R.id.regen_timer_placeholder)!!.text.toString())
        push("type" to "regen_live", "deviceCode" to "C1", "event" to "end")
        assertTrue(shown.isEmpty())
    }

    @Test
    fun aLiveRegenerationTapOpensItsValve() {
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", "valve"); put("name", "Кухня"); put("code", "C-d1"); put("isOnline", true)
        })
        signIn()
        compose.click("Профиль")
        push("type" to "regen_live", "deviceId" to "d1", "deviceCode" to "C-d1", "deviceName" to "Кухня", "stageTitle" to "Промывка", "remainingMs" to "60000")
        tap()
        compose.waitForText("TDS воды")
    }

    @Test
    fun aNewTokenIsStoredAndItsUploadQueued() {
        Robolectric.buildService(FlowXFirebaseMessagingService::class.java).create().get().onNewToken("token-1")
        assertEquals("token-1", storedPushToken(context))
        compose.waitUntil(5_000) {
            WorkManager.getInstance(context).getWorkInfosForUniqueWork("flowx_push_token_register").get().isNotEmpty()
        }
    }

    private fun signIn() {
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
    }

    /** The shown notification's tap, handed to the running activity. */
    private fun tap() = shadowOf(shown.last().contentIntent).savedIntent.let { compose.runOnUiThread { compose.activity.handleIntent(it) } }

    private fun link(uri: String) = assertTrue(compose.activityRule.scenario.deliver(Intent(Intent.ACTION_VIEW, Uri.parse(uri))))

    @Test
    fun aServiceOrderPushTapOpensThatOrderInTheServiceTab() {
        backend.users["eve@example.com"] = BackendStub.User("e1", "eve@example.com", "Eve", "Secret1a", role = "service_engineer", verified = true)
        val flush = BookingRoutes.Offering("of1", "flush", "Промывка", 60, 1500)
        with(BookingRoutes.of(backend)) { orders += order("so1", "ann@example.com", "eve@example.com", flush, Instant.now().plusSeconds(86_400), status = "accepted") }
        signIn()
        push("type" to "service_order_status", "orderId" to "so1", "title" to "Заявка принята", "body" to "Инженер принял заявку")
        tap()
        compose.waitForText("Написать в чат")
        compose.waitForText("Промывка")
        compose.waitForText("Принято")
    }

    @Test
    fun aMarketplaceOrderPushTapOpensThatOrderInMyOrders() {
        with(backend.marketplace) {
            stores["s1"] = MarketplaceRoutes.Store("s1", "Аквамаркет", "ул. Ленина, 1", listOf("c1"))
            orders["o1"] = MarketplaceRoutes.Order("o1", "FX-1", "ann@example.com", "s1", listOf(MarketplaceRoutes.Line("p1", "Соль таблетированная", 1, 990.0)), "delivered")
        }
        signIn()
        push("type" to "marketplace_order_status", "orderId" to "o1", "title" to "Заказ доставлен", "body" to "Заказ №FX-1 доставлен")
        tap()
        compose.waitForText("Повторить заказ")
        compose.waitForText("Соль таблетированная")
    }

    @Test
    fun aPaymentReturnLinkComesBackToTheUnpaidOrdersReadAgain() {
        signIn()
        compose.click("Профиль")
        backend.marketplace.stores["s1"] = MarketplaceRoutes.Store("s1", "Аквамаркет", "ул. Ленина, 1", listOf("c1"))
        // Paid for elsewhere: the order is not among those read at the start.
        backend.marketplace.orders["o3"] = MarketplaceRoutes.Order("o3", "FX-3", "ann@example.com", "s1", listOf(MarketplaceRoutes.Line("p1", "Соль таблетированная", 2, 990.0)))
        link("flowx://payment/return?orderId=o3")
        compose.waitForText("Ожидают оплаты")
    }

    @Test
    fun aBillingReturnLinkChecksTheStartedPaymentAgain() {
        val billing = BillingRoutes.of(backend)
        billing.plans += buildJsonObject { put("id", "professional"); put("name", "Профи"); put("paid", true); put("monthlyRub", 990); put("yearlyRub", 9900) }
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", "valve"); put("name", "Баня"); put("code", "C-d1"); put("isOnline", true); put("billingPaused", true)
        })
        signIn()
        compose.waitForText("Баня")
        compose.click("Баня")
        compose.click("Активировать")
        compose.waitForText("Текущий тариф:")
        compose.onNode(hasText("Я согласен", substring = true)).performScrollTo().performClick()
        compose.click("Оплатить ${app.support.formatPrice(990)}")
        compose.waitUntil(10_000) { shadowOf(compose.activity.application).peekNextStartedActivity() != null }
        // Back in the app from the payment page (no link): the resume's check.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitForText("Если оплата прошла, тариф обновится через минуту", 30_000)
        // A link later checks alone (the resume's check is spent); without "success" in its path it says the payment is unconfirmed.
        link("flowx://billing?paymentId=pay-1")
        compose.waitForText("Оплата ещё не подтверждена", 30_000)
        assertEquals("pending", billing.payments.getValue("pay-1")["status"])
    }

    @Test
    fun anAdminBroadcastIsReceiptedAndItsTapOpensItsScreen() {
        signIn()
        val receipts = backend.area<PushRoutes>().receipts
        push("type" to "admin_broadcast", "broadcastId" to "b1", "title" to "Новости", "body" to "Скидки недели", "screen" to " Profile ")
        compose.waitUntil(5_000) { synchronized(receipts) { "b1 delivered" in receipts } }
        // The notification's tap hands its intent to the running activity.
        tap()
        compose.waitForText("Редактировать профиль")
        compose.waitUntil(5_000) { synchronized(receipts) { "b1 opened" in receipts } }
    }
}
