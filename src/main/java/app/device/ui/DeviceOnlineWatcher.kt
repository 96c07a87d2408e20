/*
 * Runs one of five suspend bodies for the Wi-Fi setup view model, chosen by arity: collecting the
 * scan service's scanner or refreshes flow into ScanStateCollector, activating the device by its
 * code, a delayed scan refresh, or waiting for the first MQTT event whose topic contains the
 * device code. Every body reads its state and services from the shared view model.
 */
package app.device.ui

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/** Coroutine bodies started by [WifiSetupViewModel]; [arity] selects the variant. */
class DeviceOnlineWatcher(
    val arity: Int,
    val viewModel: WifiSetupViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (arity) {
            0 -> {
                // Collection suspends until the flow ends or the scope is cancelled; the collector
                // gets variant 0 here and variant 1 for refreshes.
                viewModel.deviceBridge.scanService().scanner.collect(ScanStateCollector(viewModel, 0))
            }

            1 -> {
                viewModel.deviceBridge.scanService().refreshes.collect(ScanStateCollector(viewModel, 1))
            }

            2 -> {
                val deviceApi = viewModel.deviceBridge.deviceApi()
                val deviceCode = viewModel.deviceCode
                deviceApi.service.activateDevice(deviceCode)
            }

            3 -> {
                // After 400 ms, refreshes only when keepAlive is false and the UI is not busy,
                // recording the scan start time first.
                delay(400L)
                if (!viewModel.keepAlive) {
                    if (!viewModel.uiState.value.isBusy) {
                        viewModel.scanStartedAt = System.currentTimeMillis()
                        viewModel.deviceBridge.scanService().refresh()
                    }
                }
            }

            else -> {
                // Suspends until a matching event arrives; the logged payload is cut to 120
                // characters.
                val (topic, payload) = viewModel.deviceBridge.mqtt().events.first { (topic, _) ->
                    topic.contains(viewModel.deviceCode)
                }
                AppLogger.info(
                    "WiFiSetup",
                    "device online via MQTT topic=$topic payload=${payload.take(120)}"
                )
            }
        }
    }
}
