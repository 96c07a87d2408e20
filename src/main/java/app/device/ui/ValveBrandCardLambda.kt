/*
 * Draws one of two column layouts. Tag 0 is a brand and model picker with a submit button and a
 * device summary; any other tag is a filter panel above a horizontal list of stores. Each
 * constructor sets the tag and parks its arguments in values plus seven untyped slots, reusing
 * slot names for unrelated data, and invoke casts them back by tag. Picker choices leave through
 * onBrandClick and onModelClick, while the store layout reads and writes MutableState objects
 * supplied by the caller.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import app.device.wizard.DeviceSummary
import app.ui.components.FilterPanel
import app.ui.components.ScreenPadding
import app.ui.components.SectionTitle
import app.ui.components.StateUpdate
import app.ui.lists.StoreRowContent
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto

class ValveBrandCardLambda {
    /**
     * 0 for the picker constructor, 1 for the store constructor. invoke treats anything but 0 as
     * the store layout.
     */
    private val value: Int
    /**
     * In tag 0 this holds the brand options for the first chip row; in tag 1 it is the list handed
     * to FilterPanel.
     */
    private val values: List<*>

    // Slots shared by both variants; variant 1 keeps its keyboard target, states and store list here.
    private val title: Any?
    private val brand: Any?
    private val model: Any?
    private val onSubmit: Any?
    private val config: Any?
    private val onBrandClick: Any?
    private val onModelClick: Any?

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    operator fun invoke(p1: Any) {
        when (value) {
            0 -> {
                val title = this.title as String
                val brand = this.brand as ValveBrandOptionDto?
                val model = this.model as String?
                val onSubmit = this.onSubmit as () -> Unit
                val config = this.config as DeviceWizardConfigDto
                val onBrandClick = this.onBrandClick as (ValveBrandOptionDto) -> Unit
                val onModelClick = this.onModelClick as (String) -> Unit
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(title, style = MaterialTheme.typography.titleMedium)
                    Text("Бренд", style = MaterialTheme.typography.labelMedium)
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        ChipRowContent(values, brand, onBrandClick, 11)(this)
                    }
                    Text("Модель", style = MaterialTheme.typography.labelMedium)
                    FlowRow(
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                    ) {
                        // Model chips are built from the selected brand itself, which may be null
                        // before a brand is picked. The chosen model goes to onModelClick.
                        ChipRowContent(brand, model, onModelClick, 12)(this)
                    }
                    // Submit is enabled only when both choices are present. For example, a brand
                    // set with model null gives false.
                    val canSubmit = brand != null && model != null
                    Button(
                        onClick = onSubmit,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = canSubmit,
                        content = ValveBrandSlots.submitContent,
                    )
                    DeviceSummary(1, config)
                }
            }
            else -> {
                // In this branch title holds the UriHandler and model the selection state. brand
                // holds the search state, onSubmit the filter state and config the sort state.
                // onBrandClick holds the expanded state and onModelClick the store list, exactly
                // as the second constructor stored them.
                val keyboardTarget = title as UriHandler
                val selectedState = model as MutableState<Any?>
                val searchState = brand as MutableState<Any?>
                val filterState = onSubmit as MutableState<Any?>
                val sortState = config as MutableState<Any?>
                val expandedState = onBrandClick as MutableState<Any?>
                val stores = onModelClick as List<*>
                Column(
                    modifier = Modifier.padding(horizontal = ScreenPadding, vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    val doneAction = DoneAction(keyboardTarget, 2)
                    // remember has no key, so each StateUpdate stays bound to the MutableState it
                    // received on first composition. The same object is reused across
                    // recompositions.
                    val onSelectedChange = remember { StateUpdate(2, selectedState) }
                    val onSearchChange = remember { StateUpdate(3, searchState) }
                    val onFilterChange = remember { StateUpdate(4, filterState) }
                    FilterPanel(values, Modifier, null, doneAction, onSelectedChange, onSearchChange, onFilterChange)
                    SectionTitle("Магазины рядом", null) {
                        SectionActionContent(sortState, expandedState, 6)()
                    }
                    // The store row has a fixed height of 258 dp. Its content shares selectedState
                    // with the selection update passed to FilterPanel, so both read and write the
                    // same value.
                    LazyRow(
                        modifier = Modifier.height(258.dp),
                        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        content = StoreRowContent(stores, selectedState, 1),
                    )
                }
            }
        }
    }

    constructor(
        title: String,
        brand: ValveBrandOptionDto?,
        model: String?,
        onSubmit: () -> Unit,
        config: DeviceWizardConfigDto,
        values: List<*>,
        onBrandClick: (ValveBrandOptionDto) -> Unit,
        onModelClick: (String) -> Unit,
    ) {
        value = 0
        this.title = title
        this.brand = brand
        this.model = model
        this.onSubmit = onSubmit
        this.config = config
        this.values = values
        this.onBrandClick = onBrandClick
        this.onModelClick = onModelClick
    }

    constructor(
        values: List<*>,
        keyboardTarget: UriHandler,
        selectedState: MutableState<Any?>,
        searchState: MutableState<Any?>,
        filterState: MutableState<Any?>,
        sortState: MutableState<Any?>,
        expandedState: MutableState<Any?>,
        stores: List<*>,
    ) {
        value = 1
        this.values = values
        // Arguments go into slots by position, not by name. The tag 1 branch of invoke must read
        // the same slots, so moving an assignment here requires changing that branch as well.
        title = keyboardTarget
        model = selectedState
        brand = searchState
        onSubmit = filterState
        config = sortState
        onBrandClick = expandedState
        onModelClick = stores
    }
}
