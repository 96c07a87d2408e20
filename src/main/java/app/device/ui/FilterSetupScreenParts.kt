package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.codec.FilterCatalogs
import app.device.control._state
import app.support.SupportUtils
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

// The filter setup screen (SupportUtils.CardResourceScreen) over PageViewModel: its three steps are
// the filter function (0), housing, cartridge and resource (1) and the linked valve (2).

/** The filter setup state under the name the screen reads. */
val PageViewModel.uiState: StateFlow<FilterSetupUiState> get() = _state

/** The resource dialog's save: only the digits of [text] are kept, at most 8 of them. */
fun PageViewModel.updateResource(text: String) {
    val digits = text.filter { it.isDigit() }.take(8)
    _state.update { it.copy(capacityLiters = digits) }
}

/**
 * Back goes one step back, and leaves the screen through [onBack] from the first step; it does
 * nothing while the filter is being saved. Below the bar the progress shows the step of three.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterSetupTopBar(onBack: () -> Unit, viewModel: PageViewModel, uiState: State<FilterSetupUiState>) {
    Column {
        TopAppBar(
            title = { Text("Новый фильтр") },
            navigationIcon = {
                IconButton(onClick = {
                    val state = uiState.value
                    if (!state.isSubmitting) {
                        if (state.step == 0) onBack() else viewModel._state.update { it.copy(step = state.step - 1) }
                    }
                }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
        )
        LinearProgressIndicator(
            progress = { (uiState.value.step + 1) / 3.0f },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The current step's choices, its error and the button: "Далее" checks the step (SwitchLambda
 * variant 6) and moves on, "Добавить" on the last step saves the filter and calls [onDone].
 */
@Composable
fun FilterSetupContent(
    padding: PaddingValues,
    uiState: State<FilterSetupUiState>,
    viewModel: PageViewModel,
    onDone: () -> Unit,
    showResourceDialog: MutableState<Boolean>,
) {
    val state = uiState.value
    Column(
        Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        when (state.step) {
            0 -> SupportUtils.FilterFunctionStep(state) { id ->
                viewModel._state.update { it.copy(filterFunction = id, error = null) }
            }
            1 -> SupportUtils.FilterTypeStep(
                state,
                { housingId ->
                    // A new housing keeps the cartridge only if the housing offers it; otherwise
                    // its first cartridge and that cartridge's capacity are taken.
                    val housing = FilterCatalogs.findHousing(housingId)
                    val current = viewModel._state.value
                    val keep = housing != null && housing.cartridges.any { it.cartridgeId == current.cartridgeId }
                    val pick = housing?.cartridges?.firstOrNull()
                    viewModel._state.update {
                        it.copy(
                            housingType = housingId,
                            cartridgeId = if (keep) it.cartridgeId else pick?.cartridgeId,
                            capacityLiters = if (keep) it.capacityLiters else pick?.defaultCapacityLiters?.toInt()?.toString().orEmpty(),
                            error = null,
                        )
                    }
                },
                { cartridgeId ->
                    val cartridge = FilterCatalogs.findHousing(viewModel._state.value.housingType.orEmpty())
                        ?.cartridges?.firstOrNull { it.cartridgeId == cartridgeId }
                    viewModel._state.update {
                        it.copy(
                            cartridgeId = cartridgeId,
                            capacityLiters = cartridge?.defaultCapacityLiters?.toInt()?.toString() ?: it.capacityLiters,
                            error = null,
                        )
                    }
                },
                { showResourceDialog.value = true },
            )
            else -> SupportUtils.FilterValveStep(state) { id ->
                viewModel._state.update { it.copy(linkedValveId = id, error = null) }
            }
        }
        state.error?.let {
            Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        Button(
            onClick = { if (state.step < 2) app.http.SwitchLambda(6, viewModel).invoke() else app.screens.ActionRunner(9, viewModel, onDone).invoke() },
            enabled = !state.isSubmitting,
            modifier = Modifier.fillMaxWidth(),
        ) {
            if (state.isSubmitting) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text(if (state.step < 2) "Далее" else "Добавить")
            }
        }
    }
}
