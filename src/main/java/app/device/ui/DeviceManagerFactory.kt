/*
 * Builds a DeviceViewModelFactory from the application context, not the given Context, and three
 * device strings.
 */
package app.device.ui

import android.content.Context

object DeviceManagerFactory {

    @JvmStatic
    fun create(context: Context, deviceId: String, deviceCode: String, deviceType: String): DeviceViewModelFactory {
        return DeviceViewModelFactory(context.applicationContext, deviceId, deviceCode, deviceType)
    }
}
