package app.device.data

import app.device.ui.DeviceDetails

/** Runs the device action bar's two actions (0 and 1) and answers the message to show. */
fun interface DeviceService {
    suspend fun run(action: Int, deviceId: String, details: DeviceDetails): String
}
