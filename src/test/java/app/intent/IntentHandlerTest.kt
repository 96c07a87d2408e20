package app.intent

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start tab that a stored broadcast screen selects. */
@RunWith(RobolectricTestRunner::class)
class IntentHandlerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val handler = IntentHandler(context)

    private fun store(screen: String) {
        context.getSharedPreferences("flowx_push_nav", Context.MODE_PRIVATE).edit()
            .putString("pending_admin_broadcast_screen", screen).commit()
    }

    @Test
    fun storedScreenSelectsItsTabOnlyOnce() {
        store(" Cart ")
        assertEquals(3, handler.consumeStartTab(context))
        assertNull(handler.consumeStartTab(context))
    }

    @Test
    fun unknownScreenOpensTheFirstTabAndNoneKeepsTheDefault() {
        store("orders")
        assertEquals(0, handler.consumeStartTab(context))
        store("none")
        assertNull(handler.consumeStartTab(context))
    }
}
