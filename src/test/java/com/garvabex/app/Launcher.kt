package com.garvabex.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command: runs the app under Robolectric (the host) and follows a step file.
 *   mvn -B test -Dtest=Launcher -Dsteps=steps/start.txt
 * Steps, one a line: `click <text>`, `type <field label or placeholder> = <value>`, `wait <text>`,
 * `back`, `intent <uri>` or `intent key=value ...` (extras), `shot <name>` (PNG under target/screens/).
 * After each step the visible text of the screen is printed. The backend stand-in (stubs/server)
 * starts first and the app is pointed at it (`flowx.server`); e-mail codes show in its log.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Launcher {
    private val backend = startHost()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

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
                "click" -> compose.click(arg)
                "type" -> {
                    val (field, value) = arg.split("=", limit = 2).map { it.trim() }
                    compose.type(field, value)
                }
                "wait" -> compose.waitUntil(10_000) { compose.screenText().contains(arg) }
                "back" -> compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                "intent" -> compose.runOnUiThread {
                    // onNewIntent is protected: delivered the way the system delivers it to a running activity.
                    MainActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
                        .apply { isAccessible = true }.invoke(compose.activity, intentOf(arg))
                }
                "shot" -> shot(arg.ifEmpty { "screen" })
                else -> error("unknown step: $step")
            }
            compose.waitForIdle()
            println("== $step\n" + compose.screenText())
        }
    }

    private fun intentOf(arg: String): Intent {
        if (!arg.contains('=') || arg.contains("://")) return Intent(Intent.ACTION_VIEW, Uri.parse(arg))
        val intent = Intent(compose.activity, MainActivity::class.java)
        for (pair in arg.split(' ').filter { it.contains('=') }) {
            val (k, v) = pair.split("=", limit = 2)
            when (v) {
                "true", "false" -> intent.putExtra(k, v.toBoolean())
                else -> intent.putExtra(k, v)
            }
        }
        return intent
    }

    private fun shot(name: String) {
        compose.waitForIdle()
        val root = compose.activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        compose.runOnUiThread { root.draw(Canvas(bitmap)) }
        val out = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("shot: $out")
    }
}
