package com.garvabex.app

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.BackendStub

/** The account jobs from the start: sign in, register and verify, forgot and reset, refresh. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    private fun code(purpose: String) =
        synchronized(backend.log) { backend.log.last { it.startsWith("$purpose code for") } }.substringAfterLast(' ')

    private fun signIn(email: String, password: String) {
        compose.type("Email", email)
        compose.type("Пароль", password)
        compose.click("Войти")
    }

    private fun seedAnn() {
        backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
    }

    @Test
    fun signInRefusesAWrongPasswordAndOpensTheMainShell() {
        seedAnn()
        compose.skipPrimers()
        signIn("ann@example.com", "Wrong1aa")
        compose.waitForText("Неверный email или пароль")
        // A filled field shows its (masked) text in place of its placeholder.
        compose.type("••••••••", "Secret1a")
        compose.click("Войти")
        compose.waitForText("Маркетплейс")
    }

    @Test
    fun registerThenVerifyTheEmailSignsIn() {
        compose.skipPrimers()
        compose.click("Создать")
        compose.type("Email", "bob@example.com")
        compose.type("Пароль", "Secret1a")
        compose.type("Повторите пароль", "Secret1a")
        compose.click("Регистрация")
        compose.waitForText("Продолжить")
        compose.type("Код", "000000")
        compose.click("Продолжить")
        compose.waitForText("Неверный код")
        compose.type("000000", code("verification"))
        compose.click("Продолжить")
        compose.waitForText("Маркетплейс")
        assertTrue(backend.users.getValue("bob@example.com").verified)
    }

    @Test
    fun aForgottenPasswordIsResetWithTheMailedCode() {
        seedAnn()
        compose.skipPrimers()
        compose.type("Email", "ann@example.com")
        compose.click("Забыли пароль?")
        compose.click("Отправить код")
        compose.waitForText("Продолжить")
        compose.type("Код", code("reset"))
        compose.type("Пароль", "Newpass1a")
        compose.type("Повторите пароль", "Newpass1a")
        compose.click("Продолжить")
        compose.waitForText("Забыли пароль?")
        assertEquals("Newpass1a", backend.users.getValue("ann@example.com").password)
        signIn("ann@example.com", "Newpass1a")
        compose.waitForText("Маркетплейс")
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnTheNextCall() {
        seedAnn()
        compose.skipPrimers()
        signIn("ann@example.com", "Secret1a")
        compose.waitForText("Маркетплейс")
        backend.expireAccessTokens()
        val container = AppContainer.getInstance(ApplicationProvider.getApplicationContext())
        runBlocking { container.productRepository.fetchAndStoreProfile() }
        assertTrue(synchronized(backend.log) { backend.log.any { it.startsWith("POST /auth/refresh") } })
    }
}
