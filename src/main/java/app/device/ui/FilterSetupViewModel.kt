package app.device.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** The filter setup form: name, housing, cartridge with its capacity in litres, and location. */
data class FilterSetupFormState(
    val deviceName: String = "",
    val housingId: String? = null,
    val cartridgeId: String? = null,
    val capacityLiters: String = "",
    val location: String = "",
    val error: String? = null,
)

/**
 * Holds the filter setup form. The field setters (InputCallbackDispatcher kinds 1 to 4) write
 * [state] directly; the cartridge resource dialog saves through [updateResource].
 */
class FilterSetupViewModel : ViewModel() {
    val state = MutableStateFlow(FilterSetupFormState())
    val uiState: StateFlow<FilterSetupFormState> get() = state

    /** Keeps only the digits of the typed resource, at most 8 of them, and clears the error. */
    fun updateResource(text: String) {
        val digits = text.filter { it.isDigit() }.take(8)
        state.update { it.copy(capacityLiters = digits, error = null) }
    }
}
