/*
 * Resolves an address for the coordinates off the main thread, then puts it into the view model's
 * state with the guide shown, and starts the device guide for it.
 */
package chat

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AmountUpdater(
    private val context: Context,
    private val lat: Double,
    private val lon: Double,
    private val viewModel: ChatViewModel,
    completion: Any? = null
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val address = withContext(Dispatchers.IO) {
            OrderUiState.resolveAddress(context, lat, lon)
        }
        viewModel.setState(
            viewModel.currentState().copy(guideVisible = true, serviceAddress = address)
        )
        // Runs in viewModelScope, not the passed scope, so invoke returns at once and the setup
        // outlives the caller.
        viewModel.viewModelScope.launch {
            viewModel.initDeviceGuide(address, lat, lon)
        }
    }
}
