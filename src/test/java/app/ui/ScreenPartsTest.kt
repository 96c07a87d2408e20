package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hint card's open/close rule and the shared dialog reached in compiled form. */
@RunWith(RobolectricTestRunner::class)
class ScreenPartsTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun hintCardOpensAndClosesOnItsTitle() {
        compose.setContent {
            ExpandableHintCard(title = "Где найти код?") { Text("На корпусе") }
        }
        compose.onNodeWithText("На корпусе").assertDoesNotExist()
        compose.onNodeWithText("Где найти код?").performClick()
        compose.onNodeWithText("На корпусе").assertIsDisplayed()
        compose.onNodeWithText("Где найти код?").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("На корпусе").assertDoesNotExist()
    }

    @Test
    fun compiledFormDialogRunsConfirmAndCancel() {
        var confirmed = 0
        var dismissed = 0
        val body: @androidx.compose.runtime.Composable () -> Unit = { Text("12 л") }
        compose.setContent {
            dialogs.DialogKit.ConfirmDialog(
                { dismissed++ }, "Ресурс картриджа, л", "Сохранить", true, { confirmed++ }, body,
                currentComposer, 0, 8,
            )
        }
        compose.onNodeWithText("12 л").assertIsDisplayed()
        compose.onNodeWithText("Сохранить").performClick()
        compose.onNodeWithText("Отмена").performClick()
        assertEquals(1, confirmed)
        assertEquals(1, dismissed)
    }
}
