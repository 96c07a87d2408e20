/*
 * Builds view models for ViewModelProvider from an integer kind fixed at construction, ignoring
 * the requested class. Kinds 9 and 10 get a new SecureSessionStore over the application context,
 * and all others use the AppContainer instance for it. Because the cast to T is unchecked under
 * erasure, a mismatch between kind and requested class is not caught here. It fails where the
 * result is used as the requested type.
 */
package app.device.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.auth.AuthViewModel
import app.di.AppContainer
import app.storage.SecureSessionStore

internal class ViewModelFactory(private val kind: Int, private val appContext: Context) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        2 -> ValveViewModel(AppContainer.getInstance(appContext)) as T
        3 -> DeviceViewModel(AppContainer.getInstance(appContext)) as T
        4 -> PageViewModel(AppContainer.getInstance(appContext)) as T
        5 -> RegenViewModel(AppContainer.getInstance(appContext)) as T
        6 -> PageListViewModel(AppContainer.getInstance(appContext)) as T
        7 -> RegenStagesViewModel(AppContainer.getInstance(appContext)) as T
        8 -> PointsViewModel(AppContainer.getInstance(appContext)) as T
        1 -> HistoryViewModel(AppContainer.getInstance(appContext)) as T
        0 -> DevicesViewModel(AppContainer.getInstance(appContext)) as T
        9 -> AuthViewModel(SecureSessionStore(appContext)) as T
        10 -> app.auth3.PhoneFieldStore(SecureSessionStore(appContext)) as T
        11 -> app.auth3.CityFieldStore(AppContainer.getInstance(appContext)) as T
        else -> app.auth3.ZipFieldStore(AppContainer.getInstance(appContext)) as T
    }
}
