package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.garvabex.app.data.device.DeviceWizardConfigDto

// The card contents of DeviceWizardUi's steps: each holds the step's arguments
// in the order the step passes them and draws the step's card composable on them, as the
// (ColumnScope, Composer, Int) block SectionCard calls. Untyped callbacks are handed on as typed ones.

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any?): T = value as T

/**
 * ResidentsStepCard (IntervalStep: residents and daily water volume) or RegenerationStepCard
 * (ModeStep: days between regenerations and the start time), chosen by the constructor used.
 */
class IntervalModeCardContent private constructor(
    private val kind: Int,
    private val title: String,
    private val text: String?,
    private val number: Int,
    private val config: DeviceWizardConfigDto,
    private val onNext: () -> Any?,
    private val onTimeClick: (() -> Any?)?,
    private val onNumberChanged: (Any?) -> Any?,
    private val onTextChanged: ((Any?) -> Any?)?,
) : (ColumnScope, Composer, Int) -> Unit {
    /** IntervalStep: (title, volume, onNext, config, residents, onResidentsChange, onVolumeChange). */
    constructor(
        title: String, volume: String?, onNext: () -> Any?, config: DeviceWizardConfigDto, residents: Int,
        onResidentsChange: (Any?) -> Any?, onVolumeChange: (Any?) -> Any?,
    ) : this(0, title, volume, residents, config, onNext, null, onResidentsChange, onVolumeChange)

    /** ModeStep: (title, onTimeClick, days, onNext, config, time, onDaysChange). */
    constructor(
        title: String, onTimeClick: () -> Any?, days: Int, onNext: () -> Any?, config: DeviceWizardConfigDto,
        time: String?, onDaysChange: (Any?) -> Any?,
    ) : this(1, title, time, days, config, onNext, onTimeClick, onDaysChange, null)

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        unchecked<(IntervalModeCardContent, Composer, Int) -> Unit>(stepCard)(this, composer, 0)
    }

    @Composable
    internal fun Content() {
        if (kind == 0) {
            ResidentsStepCard(
                title, text.orEmpty(), { onNext() }, config, number, { onNumberChanged(it) }, { onTextChanged!!(it) }
            )
        } else {
            RegenerationStepCard(title, { onTimeClick!!() }, number, { onNext() }, config, text.orEmpty()) { onNumberChanged(it) }
        }
    }
}

private val stepCard: @Composable (IntervalModeCardContent) -> Unit = ::StepCardBody

@Composable
private fun StepCardBody(content: IntervalModeCardContent) = content.Content()

/** WizardConfigCard for ValveSetupStep (column, fill type, salt tank volume and salt stock). */
class WizardConfigCardContent(
    private val title: String,
    private val inputText: String?,
    private val onInputChange: (Any?) -> Any?,
    private val saltMassText: String?,
    private val selectedColumn: String?,
    private val selectedFillType: String?,
    private val onConfirm: () -> Any?,
    private val config: DeviceWizardConfigDto,
    private val columnOptions: List<*>,
    private val onColumnSelected: (Any?) -> Any?,
    private val fillTypeOptions: List<*>,
    private val onFillTypeSelected: (Any?) -> Any?,
    private val showVolumeDialog: MutableState<Any?>,
    private val volumeLiters: Int,
    private val volumeOptions: List<*>,
    private val onVolumeSelected: (Any?) -> Any?,
    private val saltInput: MutableState<Any?>,
    private val saltInputError: MutableState<Any?>,
    private val showSaltDialog: MutableState<Any?>,
    private val onSaltConfirm: (Any?) -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        unchecked<(WizardConfigCardContent, ColumnScope, Composer, Int) -> Unit>(configCard)(this, scope, composer, 0)
    }

    @Composable
    internal fun Content(scope: ColumnScope) = with(scope) {
        WizardConfigCard(
            title, inputText.orEmpty(), { onInputChange(it) }, saltMassText.orEmpty(), selectedColumn, selectedFillType,
            { onConfirm() }, config, unchecked(columnOptions), { onColumnSelected(it) }, unchecked(fillTypeOptions),
            { onFillTypeSelected(it) }, unchecked(showVolumeDialog), volumeLiters, unchecked(volumeOptions),
            { onVolumeSelected(it) }, NullAsEmpty(saltInput, ""), NullAsEmpty(saltInputError, false), unchecked(showSaltDialog),
            { onSaltConfirm(it) }
        )
    }
}

private val configCard: @Composable (WizardConfigCardContent, ColumnScope) -> Unit = ::ConfigCardBody

/**
 * ValveSetupStep creates its input and error states with null (hardness not given yet, no error yet);
 * the card reads them as String and Boolean, so null reads as [empty] here. Writes go to the step's state.
 */
private class NullAsEmpty<T>(private val state: MutableState<Any?>, private val empty: T) : MutableState<T> {
    override var value: T
        get() = unchecked(state.value ?: empty)
        set(value) { state.value = value }
    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}

@Composable
private fun ConfigCardBody(content: WizardConfigCardContent, scope: ColumnScope) = content.Content(scope)

/** WizardSaltColumnCard for MeasurementStep (column, layers and their resins). */
class SaltColumnCardContent(
    private val title: String,
    private val onSubmit: () -> Any?,
    private val canSubmit: Boolean,
    private val config: DeviceWizardConfigDto,
    private val columnOptions: List<*>,
    private val selectedColumn: String?,
    private val onColumnSelect: (Any?) -> Any?,
    private val saltLayers: List<*>,
    private val onSaltLayerChange: (Any?, Any?) -> Any?,
    private val layerPickerIndex: MutableState<Any?>,
    private val layerResins: List<*>,
    private val resinOptions: List<*>,
    private val onLayerResinSelect: (Any?, Any?) -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        unchecked<(SaltColumnCardContent, Composer, Int) -> Unit>(columnCard)(this, composer, 0)
    }

    @Composable
    internal fun Content() {
        WizardSaltColumnCard(
            title, { onSubmit() }, canSubmit, config, unchecked(columnOptions), selectedColumn.orEmpty(),
            { onColumnSelect(it) }, unchecked(saltLayers), { index, text -> onSaltLayerChange(index, text) },
            unchecked(layerPickerIndex), unchecked(layerResins), unchecked(resinOptions),
            { index, resin -> onLayerResinSelect(index, resin) }
        )
    }
}

private val columnCard: @Composable (SaltColumnCardContent) -> Unit = ::SaltColumnCardBody

@Composable
private fun SaltColumnCardBody(content: SaltColumnCardContent) = content.Content()

/** CardDetailsContent for DeviceWizardUi.FilterLifeCard (the bar's level and colour as computed there). */
class FilterCardContent(
    private val filter: app.device.codec.FilterRemaining,
    private val level: Double,
    private val color: Any,
    private val onRenew: () -> Any?,
    private val onDetails: () -> Any?,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        unchecked<(FilterCardContent, Composer, Int) -> Unit>(filterCard)(this, composer, 0)
    }

    @Composable
    internal fun Content() {
        val barColor = if (color is Long) androidx.compose.ui.graphics.Color(color.toULong()) else color as androidx.compose.ui.graphics.Color
        CardDetailsContent(filter, level, barColor, { onRenew() }, { onDetails() })
    }
}

private val filterCard: @Composable (FilterCardContent) -> Unit = ::FilterCardBody

@Composable
private fun FilterCardBody(content: FilterCardContent) = content.Content()

/** The action of SearchResultsCard's button (the address step's "next"): a plain click callback. */
typealias ActionState = () -> Unit

/**
 * SearchResultsCard for DeviceWizardUi.DeviceSelectStep, the address step: the typed address,
 * the suggestion lines and whether the search hint shows, the next action and a picked suggestion.
 */
@Suppress("UNCHECKED_CAST")
fun SearchResultsCardContent(
    title: String,
    address: String?,
    onAddressChange: (Any?) -> Any?,
    showSearchHint: Boolean,
    suggestions: List<*>,
    onNext: () -> Any?,
    config: DeviceWizardConfigDto,
    onSuggestionClick: (Any?) -> Any?,
): Any = SearchResultsCard(
    title, address.orEmpty(),
    object : kotlin.jvm.functions.Function1<String, Unit> {
        override fun invoke(text: String) {
            onAddressChange(text)
        }
    },
    showSearchHint, suggestions as List<app.address.AddressSuggestionLine>, { onNext() }, config,
    object : kotlin.jvm.functions.Function1<app.address.AddressSuggestionLine, Unit> {
        override fun invoke(line: app.address.AddressSuggestionLine) {
            onSuggestionClick(line)
        }
    }
)
