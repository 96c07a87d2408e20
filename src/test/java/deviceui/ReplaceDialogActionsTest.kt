package deviceui

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The cartridge replace dialog's actions: dismissal blocked while saving, saving the edited resource. */
@RunWith(RobolectricTestRunner::class)
class ReplaceDialogActionsTest {

    @Test
    fun dismissDoesNothingWhileSavingAndOtherwiseClosesByKind() {
        var dismissed = 0
        val shown = mutableStateOf<Any?>(true)
        SavingAwareDismiss(true, { dismissed++ }, 0).invoke()
        SavingAwareDismiss(true, shown, 1).invoke()
        assertEquals(0, dismissed)
        assertEquals(true, shown.value)

        SavingAwareDismiss(false, { dismissed++ }, 0).invoke()
        SavingAwareDismiss(false, shown, 1).invoke()
        assertEquals(1, dismissed)
        assertEquals(false, shown.value)
    }

    @Test
    fun saveCopiesTheDraftAndClosesTheResourceDialog() {
        val draft = mutableStateOf<Any?>("120")
        val committed = mutableStateOf<Any?>("80")
        val shown = mutableStateOf<Any?>(true)
        TripleStateCallback(draft, committed, shown, 2).invoke()
        assertEquals("120", committed.value)
        assertEquals(false, shown.value)
    }
}
