package app.device.ui

/**
 * Progress of sending the Wi-Fi settings to a valve over BLE, as the BLE manager's events report
 * it: [sending] with the percent sent, [error] with its message, [sent] once the valve took the
 * settings (it then joins MQTT within [sent.onlineTimeoutSec] seconds).
 */
@Suppress("ClassName")
sealed class OxBleSendState {
    data class sending(val progress: Int) : OxBleSendState()

    data class error(val message: String?) : OxBleSendState()

    data class sent(val onlineTimeoutSec: Int) : OxBleSendState()
}
