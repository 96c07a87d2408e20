package com.garvabex.app

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.garvabex.app.platform.notifications.FlowXFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.time.LocalDate
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import stub.device.Board
import stub.server.DeviceFeed
import stub.server.SetupRoutes
import stub.server.seedWorld

/**
 * The start command: runs the app under Robolectric (the host) and follows a step file.
 *   mvn -B test -Dtest=Launcher -Djobs.skip=true -Dsteps=steps.txt
 * Steps for the app, one a line: `click <text>` (the topmost one: a dialog's over the screen's; or
 * `click after <text>`: the unlabelled button that
 * follows that text in the topmost window, as an icon beside a title; `click 2nd after <text>`: the second one), `type <field label or placeholder> = <value>`,
 * `wait <text>`, `gone <text>` (till it leaves the screen), `back`, `intent <uri>` or `intent key=value ...` (extras), `restart` (the app
 * closed and started again, its stored data kept), `shot <name>` (PNG under
 * target/screens/). Steps for the world around it: `code <field>` (types the code the stand-in last
 * mailed), `board <type> <code>` (a board stand-in nearby, in setup mode), `push key=value ...` (a
 * message as the messaging host hands it on), `allow <permission> ...` (the user's answer to the
 * system's last permission prompt: the named ones granted, the others denied; one the manifest does not declare is
 * denied, as the system does). An `intent` reaches the app only as the system's would: resolved from the manifest's filters,
 * MainActivity paused before its onNewIntent and resumed after.
 * After each step the visible text of the screen is printed. The backend stand-in (stubs/server)
 * starts first with the world of stubs/server/world.json, and the app is pointed at it (`flowx.server`),
 * as at the MQTT broker; e-mail codes show in the stand-in's log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The job tests' width (Robolectric's default, 320dp): from 360dp up, a material3 AlertDialog holding
// an OutlinedTextField never lets Compose idle under Robolectric (seen with library code alone), so
// such dialogs ("Написать отзыв", "Нужна помощь диспетчера", the recipient form) could not be used.
@Config(qualifiers = "w320dp-h640dp-xhdpi")
class Launcher {
    private val backend = startHost().also { it.seedWorld() }
    private val feed = DeviceFeed(backend).start()
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var scenario: ActivityScenario<MainActivity>
    private val activity: MainActivity get() { lateinit var current: MainActivity; scenario.onActivity { current = it }; return current }

    // Launched inside the compose rule, which has to see the activity's window come up.
    @Before
    fun start() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
    }

    /** The app closed. */
    @After
    fun close() = scenario.close()

    @Test
    fun run() {
        val file = System.getProperty("steps")?.takeIf { it.isNotBlank() }
        val steps = file?.let { File(it).readLines() } ?: listOf("shot start")
        println("== start\n" + compose.screenText())
        for (raw in steps) {
            val step = raw.trim()
            if (step.isEmpty() || step.startsWith("#")) continue
            val verb = step.substringBefore(' ')
            val arg = step.substringAfter(' ', "").trim()
            when (verb) {
                "click" -> if (arg.startsWith("after ")) clickAfter(arg.removePrefix("after "))
                else if (arg.matches(Regex("\\d+\\w* after .*"))) clickAfter(arg.substringAfter(" after "), arg.takeWhile { it.isDigit() }.toInt())
                else {
                    // A lazy list composes only the items in view: scrolled to first.
                    if (!compose.screenText().contains(arg)) runCatching { compose.scrollTo(arg) }
                    compose.click(arg, topmost = true)
                }
                "type" -> {
                    val (field, value) = arg.split("=", limit = 2).map { it.trim() }
                    compose.type(field, value)
                }
                "wait" -> waitOnClock(30_000) { arg in compose.screenText() }
                "gone" -> waitOnClock(90_000) { arg !in compose.screenText() }
                "back" -> compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
                "intent" -> if (!scenario.deliver(intentOf(arg))) println("no activity takes $arg")
                "restart" -> scenario = scenario.restarted()
                "pick" -> pick()
                "shot" -> shot(arg.ifEmpty { "screen" })
                "code" -> compose.type(arg, synchronized(backend.log) { backend.log.last { " code for " in it } }.substringAfterLast(' '))
                "board" -> board(arg.substringBefore(' '), arg.substringAfter(' '))
                "push" -> Robolectric.buildService(FlowXFirebaseMessagingService::class.java).create().get()
                    .onMessageReceived(RemoteMessage.Builder("flowx@fcm").setData(pairsOf(arg)).build())
                "allow" -> allow(arg.split(' ').map { if ('.' in it) it else "android.permission.$it" })
                else -> error("unknown step: $step")
            }
            compose.waitForIdle()
            println("== $step\n" + compose.screenText())
        }
    }

    /** Waits till [done], the host's clock running on meanwhile, so the app's delays (polls, a board's answer) pass. */
    private fun waitOnClock(timeoutMillis: Long, done: () -> Boolean) =
        compose.waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); done() }

    private fun clickAfter(text: String, nth: Int = 1) {
        val title = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().lastOrNull() ?: error("no \"$text\" on the screen")
        val siblings = title.parent!!.children
        val button = siblings.drop(siblings.indexOfFirst { it.id == title.id } + 1).filter { SemanticsActions.OnClick in it.config }[nth - 1]
        compose.onNode(SemanticsMatcher("node ${button.id}") { it.id == button.id }).performSemanticsAction(SemanticsActions.OnClick)
    }

    /** `key=value key=value with spaces ...`: a value runs to the next ` key=`. */
    private fun pairsOf(arg: String) = arg.split(Regex("\\s+(?=[\\w.]+=)")).associate { it.substringBefore('=') to it.substringAfter('=') }

    /** A board of [type] with [code], made here (the backend knows its code), advertising over BLE in setup mode. */
    private fun board(type: String, code: String) {
        backend.area<SetupRoutes>().boards[code] = SetupRoutes.Board(type, LocalDate.now().toString())
        Board(type, code).advertise(app, "AA:BB:CC:" + code.takeLast(6).chunked(2).joinToString(":"))
    }

    /** Answers the picker the app last started with a photo: an 8x8 PNG made here. */
    private fun pick() = compose.runOnUiThread {
        val photo = Uri.parse("content://media/external/images/1")
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity.contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        val picker = shadowOf(activity).nextStartedActivityForResult ?: error("no picker was started")
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
    }

    /** Answers the activity's last permission request: [granted] ones allowed, the others denied. */
    private fun allow(granted: List<String>) = compose.runOnUiThread {
        val request = shadowOf(activity).lastRequestedPermission ?: error("no permission was asked for")
        val allowed = grant(*request.requestedPermissions.filter { it in granted }.toTypedArray())
        @Suppress("DEPRECATION")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) {
            if (request.requestedPermissions[it] in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        })
    }

    private fun intentOf(arg: String): Intent {
        if (!arg.contains('=') || arg.contains("://")) return Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
        val intent = Intent(activity, MainActivity::class.java)
        for (pair in arg.split(' ').filter { it.contains('=') }) {
            val (k, v) = pair.split("=", limit = 2)
            when (v) {
                "true", "false" -> intent.putExtra(k, v.toBoolean())
                else -> intent.putExtra(k, v)
            }
        }
        return intent
    }

    /** Every window of the app (the activity, then the dialogs and sheets above it), drawn where it stands. */
    private fun shot(name: String) {
        compose.waitForIdle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val windows = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
        compose.runOnUiThread {
            val canvas = Canvas(bitmap)
            for (view in windows.filter { it.isShown }) {
                val at = IntArray(2).also(view::getLocationOnScreen)
                canvas.save(); canvas.translate(at[0].toFloat(), at[1].toFloat()); view.draw(canvas); canvas.restore()
            }
        }
        val out = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: $out")
    }
}
