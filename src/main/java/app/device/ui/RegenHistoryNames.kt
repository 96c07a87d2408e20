package app.device.ui

import android.content.Context
import androidx.lifecycle.ViewModelProvider

/** The regeneration history screen reads PageListViewModel under this name. */
typealias RegenHistoryViewModel = PageListViewModel

/** PageListViewModel.Companion: the factory the history screen asks the view model store with. */
class PageListViewModelFactory {
    fun factory(context: Context): ViewModelProvider.Factory = ViewModelFactory(6, context.applicationContext)
}

/** Loads the device's entries of the last [days] days. */
fun PageListViewModel.loadHistory(deviceId: String, days: Int) = load(days, deviceId)

val RegenHistoryUiState.averageMinutes: Int get() = avgMinutes

val RegenHistoryUiState.lastRegeneration: String? get() = lastStart
