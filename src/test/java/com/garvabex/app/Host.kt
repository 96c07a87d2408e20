package com.garvabex.app

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.startup.InitializationProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.di.AppContainer
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.util.ReflectionHelpers
import stub.server.BackendStub
import stubs.keystore.FakeAndroidKeyStore

/**
 * The host the app starts on: the key store, a validated internet connection (the app's
 * NetworkMonitor asks for one before it signs in) and the backend stand-in it is pointed at.
 * Called from a field initializer, after FlowXApplication started and before the activity rule
 * launches MainActivity.
 */
fun startHost(): BackendStub {
    FakeAndroidKeyStore.install()
    // Compose's UI dispatcher is a static too, and Robolectric resets the main looper and the
    // choreographer after each test: a run it had queued then is dropped, the dispatcher waits for
    // it for ever, and Compose never idles again (the global snapshot's changes are never applied).
    // It is pointed at this test's choreographer and runs what it still holds.
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(ui, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(ui, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(ui, "scheduledFrameDispatch", false)
    ui.dispatch(EmptyCoroutineContext, Runnable {})
    // Robolectric starts no provider of the manifest: androidx.startup's starts WorkManager.
    Robolectric.setupContentProvider(InitializationProvider::class.java, "com.garvabex.app.androidx-startup")
    val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    // The system tells the callbacks registered so far (FlowXApplication's network monitor) of the change.
    shadowOf(cm).networkCallbacks.forEach { it.onCapabilitiesChanged(cm.activeNetwork!!, caps) }
    return BackendStub().also { System.setProperty("flowx.server", it.start()) }
}

/** Grants [permissions] as the system does: only those the app's manifest declares (the others stay denied); returns the granted ones. */
fun grant(vararg permissions: String): List<String> {
    val app = ApplicationProvider.getApplicationContext<Application>()
    val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
    return permissions.filter { it in declared }.also { shadowOf(app).grantPermissions(*it.toTypedArray()) }
}

/**
 * Hands [intent] to the running activity as the system does: only when the package manager resolves it, from the manifest's
 * filters, to MainActivity, and then with the activity paused before its onNewIntent and resumed after (Android never hands
 * a new intent to a resumed activity); false when no activity takes it. Called off the main thread.
 */
fun ActivityScenario<MainActivity>.deliver(intent: Intent): Boolean {
    val resolved = ApplicationProvider.getApplicationContext<Application>().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
    if (resolved?.activityInfo?.name != MainActivity::class.java.name) return false
    moveToState(Lifecycle.State.STARTED)
    onActivity {
        val launched = it.intent
        // onNewIntent is protected.
        MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java).apply { isAccessible = true }.invoke(it, intent)
        // ActivityScenario finds its activity by the intent it started it with, which onNewIntent's setIntent replaced (no code of the app reads it later).
        it.intent = launched
    }
    moveToState(Lifecycle.State.RESUMED)
    return true
}

/** Closes the app and launches it again as a new process would start it: the static container dropped (as NewProcess does), what the app stored kept. */
fun ActivityScenario<MainActivity>.restarted(): ActivityScenario<MainActivity> {
    close()
    AppContainer.instance = null
    return ActivityScenario.launch(MainActivity::class.java)
}

/** The visible text of every window (the activity and any dialog above it), one node a line. */
fun ComposeTestRule.screenText(): String {
    val lines = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        val config = node.config
        config.getOrNull(SemanticsProperties.EditableText)?.let { lines += "[${it.text}]" }
        config.getOrNull(SemanticsProperties.Text)?.forEach { lines += it.text }
        config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { lines += "($it)" }
        node.children.forEach(::walk)
    }
    waitForIdle()
    onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
    return lines.joinToString("\n") { "  $it" }
}

/** Waits for a text on the screen; on timeout the failure shows what the screen held. */
fun ComposeTestRule.waitForText(text: String, millis: Long = 10_000) {
    runCatching { waitUntil(millis) { onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() } }
        .onFailure { throw AssertionError("\"$text\" did not show; the screen held:\n${screenText()}") }
}

/** Sets a field's text without focusing it (a focused field's blinking cursor keeps the UI from idling). */
fun ComposeTestRule.type(field: String, value: String) {
    val fields = onAllNodes(hasSetTextAction() and hasText(field, substring = true))
    if (fields.fetchSemanticsNodes().isEmpty()) throw AssertionError("no field \"$field\"; the screen held:\n${screenText()}")
    fields[0].performSemanticsAction(SemanticsActions.SetText) { it(AnnotatedString(value)) }
}

/**
 * Clicks the button that shows the text, else the text itself (a title with the same words is passed over);
 * with [topmost], the last one (a dialog's over the screen's), and a text that only holds [text] when none is it;
 * else an icon of that description.
 */
fun ComposeTestRule.click(text: String, topmost: Boolean = false) {
    val found = listOf(false, true).take(if (topmost) 2 else 1).flatMap { part -> listOf(hasClickAction() and hasText(text, part), hasText(text, part)) }
        .map { onAllNodes(it) }.firstOrNull { it.fetchSemanticsNodes().isNotEmpty() } ?: onAllNodes(hasText(text) or hasContentDescription(text))
    val node = found[if (topmost) found.fetchSemanticsNodes().lastIndex.coerceAtLeast(0) else 0]
    // A touch lands only inside the window: a node below the fold is scrolled to first.
    runCatching { node.performScrollTo() }
    node.performClick()
    waitForIdle()
}

/** Scrolls the first list on the screen that holds [text] to it: a lazy list composes only the items in view. */
fun ComposeTestRule.scrollTo(text: String) {
    val lists = onAllNodes(hasScrollToNodeAction())
    lists.fetchSemanticsNodes().indices.firstNotNullOfOrNull { i -> runCatching { lists[i].performScrollToNode(hasText(text)) }.getOrNull() }
        ?: throw AssertionError("no list holds \"$text\"; the screen held:\n${screenText()}")
    waitForIdle()
}

/** Stores Ann, a customer, on the backend, leaves the primers and signs her in through the form. */
fun ComposeTestRule.signInAnn(backend: BackendStub) {
    backend.users["ann@example.com"] = BackendStub.User("u1", "ann@example.com", "Ann", "Secret1a", verified = true)
    skipPrimers()
    type("Email", "ann@example.com")
    type("Пароль", "Secret1a")
    click("Войти")
}

/** Leaves the two permission primers that open over the first screen. */
fun ComposeTestRule.skipPrimers() {
    waitForText("Not now")
    click("Not now")
    click("Not now")
}

/** From the marketplace, "Соль таблетированная" into the cart, then the cart's checkout. */
fun AndroidComposeTestRule<*, out ComponentActivity>.checkoutTheSalt() {
    click("Маркетплейс")
    waitForText("Соль таблетированная")
    click("Соль таблетированная")
    waitForText("В корзину")
    click("В корзину")
    waitForText("В корзине: 1")
    runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
    click("Корзина")
    waitForText("Оформить заказ")
    click("Оформить заказ")
    waitForText("Оформление заказа")
}

/** The checkout's recipient sheet: a new recipient, Анна, added and chosen. */
fun ComposeTestRule.addRecipientAnna() {
    openRecipientForm()
    type("Имя", "Анна")
    type("Телефон", "+79001234567")
    click("Сохранить")
    waitForText("Анна, +79001234567")
}

/** The checkout's recipient sheet, then its add button (the last button beside its "Получатель" title). */
fun ComposeTestRule.openRecipientForm() {
    click("Получатель")
    waitUntil(5_000) { onAllNodes(hasClickAction() and hasAnySibling(hasText("Получатель"))).fetchSemanticsNodes().size > 1 }
    with(onAllNodes(hasClickAction() and hasAnySibling(hasText("Получатель")))) { get(fetchSemanticsNodes().size - 1).performClick() }
}
