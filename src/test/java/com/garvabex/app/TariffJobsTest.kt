package com.garvabex.app

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.support.formatPrice
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.BillingRoutes
import stub.server.DevicesRoutes

/** The tariff jobs from the start: the plans a billing-paused valve leads to, a payment that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class TariffJobsTest {
    private val backend = startHost()
    private val billing = BillingRoutes.of(backend)

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun plan(id: String, name: String, paid: Boolean, monthly: Int) = buildJsonObject {
        put("id", id); put("name", name); put("paid", paid); put("monthlyRub", monthly); put("yearlyRub", monthly * 10)
    }

    /** Signs in with a valve the tariff paused and opens the tariff screen through its "Активировать". */
    private fun openTariffs() {
        billing.plans += listOf(plan("start", "Старт", false, 0), plan("professional", "Профи", true, 990), plan("business", "Бизнес", true, 2990))
        DevicesRoutes.of(backend).of("ann@example.com").add(buildJsonObject {
            put("_id", "d1"); put("type", "valve"); put("name", "Баня"); put("code", "C-d1"); put("isOnline", true); put("billingPaused", true)
        })
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        compose.waitForText("Баня")
        compose.click("Баня")
        compose.click("Активировать")
        compose.waitForText("Текущий тариф:")
    }

    @Test
    fun aPausedValveLeadsToTheTariffScreenWithThePaidPlansOnly() {
        openTariffs()
        compose.waitForText("Устройств: 1 из 1")
        compose.waitForText(formatPrice(990))
        compose.waitForText(formatPrice(2990))
        // The free plan is not offered (the catalog marks it unpaid).
        assertTrue(compose.screenText(), compose.onAllNodes(hasText("Старт")).fetchSemanticsNodes().isEmpty())
        // The consent names the chosen plan and its price for the period.
        compose.waitForText("«Профи» каждый месяц на сумму ${formatPrice(990)}")
        compose.click("Бизнес")
        compose.click("За год")
        compose.waitForText("«Бизнес» каждый год на сумму ${formatPrice(29900)}")
    }

    @Test
    fun overThePlansLimitTheUserKeepsOneDeviceOnceAndTheOthersStayPaused() {
        billing.lapsed += "ann@example.com"
        DevicesRoutes.of(backend).of("ann@example.com").addAll(listOf("d1" to "Кухня", "d2" to "Дача").map { (id, name) ->
            buildJsonObject { put("_id", id); put("type", "valve"); put("name", name); put("code", "C-$id"); put("isOnline", true) }
        })
        compose.signInAnn(backend)
        compose.waitForText("Оставить один")
        compose.click("Дача")
        compose.waitForText("Остальные устройства неактивны")
        assertEquals("d2", billing.kept["ann@example.com"])
        compose.click("Кухня")
        compose.waitForText("Активировать")
    }

    @Test
    fun aStartedPaymentOpensThePaymentPageAndStaysUnpaidOnReturn() {
        openTariffs()
        // Without the auto-renew consent there is no payment.
        compose.onNode(hasText("Оплатить ${formatPrice(990)}")).assertIsNotEnabled()
        compose.onNode(hasText("Я согласен", substring = true)).performScrollTo().performClick()
        compose.click("Оплатить ${formatPrice(990)}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        compose.waitUntil(10_000) { compose.waitForIdle(); shadowOf(app).peekNextStartedActivity() != null }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://pay.example/checkout/pay-1", opened.dataString)
        val payment = billing.payments.getValue("pay-1")
        assertEquals(listOf("professional", "month"), listOf(payment["planId"], payment["interval"]))
        // Back from the payment page through its success link: the link's check and the resume's both end with the notice.
        assertTrue(compose.activityRule.scenario.deliver(Intent(Intent.ACTION_VIEW, Uri.parse("flowx://billing/success?paymentId=pay-1"))))
        compose.waitForText("Если оплата прошла, тариф обновится через минуту", 30_000)
        assertEquals("pending", payment["status"])
        compose.waitForText("Текущий тариф: Старт")
    }

    /** A paid "Профи" subscription (990 ₽ for 30 days, 10 used), which only a test can give. */
    private fun paid() = BillingRoutes.Subscription("professional", "Профи", 99000, 30, 10).also { billing.subscriptions["ann@example.com"] = it }

    @Test
    fun autoRenewIsSwitchedOffOnTheBackend() {
        val sub = paid()
        openTariffs()
        compose.click("Отключить автопродление")
        compose.waitForText("Отключить автопродление?")
        compose.click("Отключить")
        compose.waitForText("Автопродление отключено")
        assertEquals(false, sub.autoRenew)
        assertTrue(compose.onAllNodes(hasText("Отключить автопродление")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theCardIsUnlinkedOnTheBackend() {
        val sub = paid()
        openTariffs()
        compose.click("Отвязать карту")
        compose.click("Отвязать")
        compose.waitForText("Карта отвязана, автопродление выключено.")
        assertEquals(listOf(false, false), listOf(sub.card, sub.autoRenew))
    }

    @Test
    fun theRefundShowsItsPreviewedAmountAndMovesTheAccountToStart() {
        paid()
        openTariffs()
        // Only the plan above the paid one is offered.
        compose.waitForText("Текущий тариф: Профи")
        compose.waitForText(formatPrice(2990))
        assertTrue(compose.screenText(), compose.onAllNodes(hasText("Профи")).fetchSemanticsNodes().isEmpty())
        compose.click("Вернуть 660 ₽ сейчас")
        compose.waitForText("Вернуть деньги сейчас?")
        compose.click("Вернуть и отключить доступ")
        compose.waitForText("Возврат 660 ₽ принят. Доступ переведён на Старт.", 30_000)
        compose.waitForText("Текущий тариф: Старт")
        assertTrue(billing.subscriptions.isEmpty())
    }
}
