package app.checkout

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** The checkout form's holder of CheckoutUiState: state() reads it, setState replaces it. */
class CheckoutViewModel(initial: CheckoutUiState = CheckoutUiState()) : ViewModel() {
    private val current = mutableStateOf(initial)

    fun state(): CheckoutUiState = current.value

    fun setState(state: CheckoutUiState) {
        current.value = state
    }
}
