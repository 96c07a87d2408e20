/*
 * Builds a WifiSetupViewModel from the app container for the given context, device id, serial and
 * address, whatever model class is requested; the result is cast to T without a check.
 */
package app.device.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppContainer

class DeviceViewModelFactory(
    val appContext: Context,
    val deviceId: String,
    val serial: String,
    val address: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val container = AppContainer.getInstance(appContext)
        return WifiSetupViewModel(
            container,
            appContext,
            deviceId,
            serial,
            address
        ) as T
    }
}
