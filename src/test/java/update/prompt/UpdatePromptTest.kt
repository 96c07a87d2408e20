package update.prompt

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.billing.AppUpdateDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UpdatePromptTest {
    @get:Rule
    val compose = createComposeRule()

    // The prompt runs with the activity's context, which may start the store link.
    private val context = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val update = AppUpdateDto(true, "Новая версия", " https://store.example/app ", "1.2.0")

    private fun prefs() = context.getSharedPreferences("flowx_app_update", 0)

    @Test
    fun updateRemembersVersionOpensTrimmedStoreLinkAndClosesDialog() {
        val visible = mutableStateOf<Boolean?>(true)
        UpdateDialogAction(context, update, visible, 0)()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://store.example/app", started.dataString)
        assertNull(visible.value)
        assertEquals("1.2.0", prefs().getString("snooze_version", ""))
        assertTrue(prefs().getLong("snooze_until", 0L) > System.currentTimeMillis())
    }

    @Test
    fun laterOrBlankLinkOnlyRemembersVersion() {
        val visible = mutableStateOf<Boolean?>(true)
        UpdateDialogAction(context, update, visible, 1)()
        UpdateDialogAction(context, update.copy(storeUrl = "  ", targetVersion = "1.3.0"), visible, 0)()
        assertNull(shadowOf(context).nextStartedActivity)
        assertNull(visible.value)
        assertEquals("1.3.0", prefs().getString("snooze_version", ""))
    }

    @Test
    fun buttonsDrawLabelAndIcon() {
        compose.setContent {
            Row {
                UpdateButton.instance(this, currentComposer, 0)
                RemindLaterButton.instance(currentComposer, 0)
            }
        }
        compose.onNodeWithText("Обновить").assertExists()
        compose.onNodeWithContentDescription("Напомнить позже").assertExists()
    }
}
