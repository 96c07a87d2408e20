package com.garvabex.app

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import app.push.AppNotificationCategory
import app.push.NotificationHelper
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/** The profile jobs from the start: the hub and its screens, the PIN, the permission primers. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val backend = startHost()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var scenario: ActivityScenario<MainActivity>

    // Launched inside the compose rule, which has to see the activity's window come up.
    @Before
    fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    @After
    fun close() = scenario.close()

    /** Saves the PIN 1234 in the security settings opened. */
    private fun savePin() {
        compose.type("Повтор PIN", "1234")
        compose.type("PIN", "1234")
        compose.click("Сохранить PIN")
        compose.waitForText("PIN сохранён")
    }

    private fun log() = synchronized(backend.log) { backend.log.toList() }

    private fun signInToProfile() {
        compose.signInAnn(backend)
        compose.waitForText("Маркетплейс")
        compose.click("Профиль")
        compose.waitForText("Редактировать профиль")
    }

    @Test
    fun anEditedNameAndPhoneAreSavedAndShownAfterARestart() {
        signInToProfile()
        compose.waitForText("Заполните имя и телефон в профиле")
        compose.click("Редактировать профиль")
        compose.type("Имя", "Ann Lee")
        compose.type("Телефон", "+79990001122")
        compose.click("Сохранить профиль")
        compose.waitForText("Мои заказы")
        assertTrue(compose.screenText().contains("Ann Lee"))
        assertEquals("Ann Lee", backend.users.getValue("ann@example.com").username)
        assertEquals("+79990001122", backend.users.getValue("ann@example.com").phone)
        scenario = scenario.restarted()
        compose.waitForText("Маркетплейс")
        compose.click("Профиль")
        compose.waitForText("+79990001122")
        val screen = compose.screenText()
        assertTrue(screen, screen.contains("Ann Lee"))
        assertFalse(screen, screen.contains("Заполните имя и телефон"))
    }

    @Test
    fun aProfileChangedElsewhereIsReloadedWhenTheAppResumes() {
        signInToProfile()
        backend.users.getValue("ann@example.com").phone = "+79990003344"
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        compose.waitUntil(10_000) { AppContainer.instance!!.sessionManager.getUserPhone() == "+79990003344" }
    }

    @Test
    fun aShownNotificationIsInTheInboxAndATapMarksItRead() {
        signInToProfile()
        grant(Manifest.permission.POST_NOTIFICATIONS)
        compose.runOnIdle {
            NotificationHelper(app).showNotification(7, "n7", AppNotificationCategory.FILTER, "Замените картридж", "Ресурс фильтра исчерпан")
        }
        compose.waitForText("Уведомления (1)")
        compose.click("Уведомления (1)")
        compose.waitForText("Ресурс фильтра исчерпан")
        compose.click("Замените картридж")
        compose.waitForText("Уведомления")
        assertFalse(compose.screenText().contains("Уведомления (1)"))
        assertEquals(0, AppContainer.getInstance(app).notificationInbox.unreadCount())
    }

    @Test
    fun theContactFormNeedsANameAndSendsATicket() {
        signInToProfile()
        compose.click("Связаться с нами")
        compose.waitForText("Отправить")
        val send = compose.onNode(hasClickAction() and hasText("Отправить"))
        // The form is filled from the profile; without a first name it cannot be sent.
        compose.type("Имя", "")
        send.assertIsNotEnabled()
        compose.type("Имя", "Ann")
        compose.type("Телефон", "+79990001122")
        send.assertIsEnabled()
        compose.click("Отправить")
        // The sheet closes once the ticket is accepted.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Отправить")).fetchSemanticsNodes().isEmpty() }
        assertTrue(log().toString(), log().contains("ticket T-1 from Ann <ann@example.com>: Обращение / +79990001122"))
    }

    @Test
    fun aboutTheAppOpensTheSheetWithTheAppsVersion() {
        signInToProfile()
        compose.click("О приложении")
        compose.waitForText("О сервисе")
        assertTrue(compose.screenText(), compose.screenText().contains("1.0.19 (20)"))
    }

    @Test
    fun helpShowsTheFaqSendsATicketOnAChosenSubjectAndOpensTheTerms() {
        signInToProfile()
        compose.click("Поддержка")
        compose.waitForText("Частые вопросы")
        compose.click("Устройство не подключается к Wi‑Fi")
        compose.waitForText("Проверьте пароль сети")
        compose.type("Опишите проблему или вопрос", "Нет связи с клапаном")
        // A subject has to be chosen from the topic menu before the ticket can be sent.
        compose.onNode(hasClickAction() and hasText("Отправить")).assertIsNotEnabled()
        compose.click("Тема")
        compose.click("Качество воды")
        compose.waitForText("Мы ответим на указанный email")
        compose.click("Отправить")
        compose.waitForText("Заявка отправлена")
        assertTrue(log().toString(), log().contains("ticket T-1 from Ann <ann@example.com>: Качество воды / Нет связи с клапаном"))
        compose.click("Условия")
        assertEquals("https://support.example/terms", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun aPinSetInSecuritySettingsIsAskedOnTheNextStart() {
        signInToProfile()
        compose.click("Безопасность")
        savePin()
        scenario = scenario.restarted()
        compose.waitForText("Введите PIN")
        compose.type("PIN", "4321")
        compose.click("Войти")
        compose.waitForText("Неверный PIN")
        compose.type("PIN", "1234")
        compose.click("Войти")
        compose.waitForText("Маркетплейс")
    }

    @Test
    fun aPinSwitchedOffIsNotAskedOnTheNextStart() {
        signInToProfile()
        compose.click("Безопасность")
        savePin()
        compose.click("OK")
        // The dialog's last rows lie below the test window's height: pressed by their click action.
        listOf("Отключить PIN", "Да").forEach {
            compose.onNode(hasClickAction() and hasText(it)).performSemanticsAction(SemanticsActions.OnClick)
            compose.waitForIdle()
        }
        compose.waitForText("PIN отключён")
        scenario = scenario.restarted()
        compose.waitForText("Маркетплейс")
        assertTrue(compose.screenText(), !compose.screenText().contains("Введите PIN"))
    }

    @Test
    fun biometricsSwitchedOnInSecuritySettingsUnlockTheNextStart() {
        val sensor = app.getSystemService(BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(sensor).setCanAuthenticate(true)
        signInToProfile()
        compose.click("Безопасность")
        // Without a PIN biometrics are refused; with one, switched on only after the system prompt succeeds.
        compose.onNode(isToggleable()).performClick()
        compose.waitForText("Сначала задайте PIN ниже")
        compose.click("OK")
        compose.onNode(isToggleable()).assertIsOff()
        savePin()
        compose.click("OK")
        compose.onNode(isToggleable()).performClick()
        sensorAccepts()
        compose.onNode(isToggleable()).assertIsOn()
        scenario = scenario.restarted()
        compose.waitForText("Войти по биометрии")
        compose.click("Войти по биометрии")
        sensorAccepts()
        compose.waitForText("Маркетплейс")
    }

    /** The sensor (Robolectric's biometric prompt) accepts the finger of the prompt the app opened. */
    private fun sensorAccepts() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
