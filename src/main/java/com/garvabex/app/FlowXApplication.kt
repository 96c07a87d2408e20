/*
 * Runs once per process start. It activates the AppMetrica analytics SDK when a non-empty key is
 * configured, and registers an internet connectivity callback on the container's imageLoader
 * value. It then touches DeviceRegistrar so its initializer runs, and attaches a StartupObserver
 * to the process-wide lifecycle. The shared AppMetricaState flag and the monitor's registered flag
 * keep each setup step from repeating.
 */
package com.garvabex.app

import analytics.AppMetricaState
import android.app.Application
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import app.config.ServerSettings
import app.di.AppContainer
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import app.startup.DeviceRegistrar
import app.startup.StartupObserver

class FlowXApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Double-checked locking: the unlocked check skips the lock in the usual case, and the
        // re-check inside synchronized stops two threads from both activating. A blank key leaves
        // analytics off entirely.
        if (!AppMetricaState.activated) {
            val apiKey = ServerSettings.appMetricaKey().trim()
            if (apiKey.isNotEmpty()) {
                synchronized(AppMetricaState.lock) {
                    if (!AppMetricaState.activated) {
                        val config = AppMetricaConfig.newConfigBuilder(apiKey).build()
                        AppMetrica.activate(this, config)
                        AppMetricaState.activated = true
                        Log.i("AppMetrica", "SDK активирован")
                    }
                }
            }
        }
        // Starts listening for internet connectivity changes only once.
        val monitor = AppContainer.from(this).imageLoader.value
        if (!monitor.registered) {
            // The flag is set before the callback is registered, so a second pass through here
            // sees it already set and skips registration.
            monitor.registered = true
            val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
            monitor.connectivityManager.registerNetworkCallback(request, monitor.networkCallback)
            // Pulls the current connectivity state right away instead of waiting for the first
            // callback.
            monitor.refresh()
        }
        // Referencing the object makes sure it is initialized.
        DeviceRegistrar
        // The observer is attached to the process lifecycle, so it follows the app as a whole
        // rather than any single activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(StartupObserver(0, this))
    }
}
