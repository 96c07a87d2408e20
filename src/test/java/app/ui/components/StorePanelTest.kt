package app.ui.components

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.marketplace.StoreDto
import app.ui.lists.StoreRowContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The store search panel: a filter chip clears the chosen store; a card chooses one. */
@RunWith(RobolectricTestRunner::class)
class StorePanelTest {
    @get:Rule
    val compose = createComposeRule()

    private val selected: MutableState<Any?> = mutableStateOf("s0")
    private val search: MutableState<Any?> = mutableStateOf(null)
    private val filter: MutableState<Any?> = mutableStateOf(null)

    private fun showPanel() = compose.setContent {
        FilterPanel(
            listOf("Фильтры", "Соль"), onDone = {},
            onSelectedChange = StateUpdate(2, selected), onSearchChange = StateUpdate(3, search),
            onFilterChange = StateUpdate(4, filter),
        )
    }

    @Test
    fun chipTogglesTheFilterAndClearsTheChosenStore() {
        showPanel()
        compose.onNodeWithText("Соль").performClick()
        assertEquals("Соль", filter.value)
        assertNull(selected.value)
        compose.onNodeWithText("Соль").performClick()
        assertNull(filter.value)
    }

    @Test
    fun tappedStoreCardBecomesTheChosenStore() {
        val stores = listOf(StoreDto(id = "s1", name = "Аква"), StoreDto(id = "s2", name = "Гидро"))
        compose.setContent { LazyRow(content = StoreRowContent(stores, selected, 1)) }
        compose.onNodeWithText("Гидро").performClick()
        assertEquals("s2", selected.value)
    }
}
