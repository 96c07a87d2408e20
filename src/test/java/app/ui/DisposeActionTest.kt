package app.ui

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.SaveableStateRegistry
import app.checkout.MarketplaceUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DisposeActionTest {

    @Test
    fun backCallbackIsRemovedFromItsDispatcher() {
        val dispatcher = OnBackPressedDispatcher()
        val callback = d.d_2(mutableStateOf({}), true)
        dispatcher.addCallback(callback)
        assertTrue(dispatcher.hasEnabledCallbacks())
        DisposeAction(5, callback).dispose()
        assertFalse(dispatcher.hasEnabledCallbacks())
    }

    @Test
    fun lazyKeyReturnsToThePreviouslyComposedKeys() {
        val holder = e0.z0_2(null as SaveableStateRegistry?, emptyMap())
        DisposeAction(4, holder, "row-7").dispose()
        assertEquals(setOf<Any>("row-7"), holder.c)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownKindIsRejected() {
        DisposeAction(9, Any()).dispose()
    }

    @Test
    fun searchTextLambdaPutsTheCapturedTextIntoTheState() {
        val update = c5.CapturedValueUpdate<MarketplaceUiState, MarketplaceUiState>("фильтр", 1)
        assertEquals("фильтр", update(MarketplaceUiState(searchText = "old")).searchText)
    }
}
