package app.device.ui

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The add-device form: the lookup token typed so far and the state of its device search. */
data class AddDeviceLookupState(
    val lookupToken: String = "",
    val isSearching: Boolean = false,
    val isFound: Boolean = false,
    val isError: Boolean = false,
)

/** Holds the add-device form; the token field setter (InputCallbackDispatcher kind 0) writes [state]. */
class AddDeviceViewModel : ViewModel() {
    val state = MutableStateFlow(AddDeviceLookupState())
}
