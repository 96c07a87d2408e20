/*
 * Keeps a Compose-observed salt stock history state that only this view model can set. fetchPoints
 * marks it loading with no error at once, then a coroutine on the IO dispatcher clears the loading
 * flag and leaves points untouched.
 */
package app.device.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PointsViewModel(
    private val repository: AppContainer
) : ViewModel() {
    var state by mutableStateOf(SaltStockHistoryUiState(isLoading = false, error = null, points = emptyList()))
        private set

    fun fetchPoints(cocId: Int, isPartnerAdmin: String) {
        state = state.copy(isLoading = true, error = null)
        viewModelScope.launch(Dispatchers.IO) {
            state = state.copy(isLoading = false)
        }
    }

    companion object
}
