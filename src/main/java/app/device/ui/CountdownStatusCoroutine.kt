/*
 * Counts down a wait for the device to come online. Once a second it writes a status message and
 * the remaining seconds into the view model's UI state. It returns when the count reaches zero or
 * the connect phase leaves WAITING_MQTT.
 */
package app.device.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CountdownStatusCoroutine(
    val startSeconds: Int,
    val viewModel: WifiSetupViewModel
) {
    suspend fun run() {
        val flow = viewModel.uiState
        var remaining = startSeconds

        if (remaining <= 0 || flow.value.connectPhase != BleSendState.WAITING_MQTT) return

        delay(1000L)

        while (true) {
            remaining -= 1
            val totalSeconds = flow.value.mqttWaitTotalSeconds.coerceAtLeast(1)
            // The message follows the elapsed share of the total, which is floored at 1. With 60
            // total and 20 left, progress is 40/60 ≈ 0.67, so the second message shows.
            val progress = (totalSeconds - remaining).toDouble() / totalSeconds

            val text = when {
                progress < 0.35 -> "Устройство применяет настройки"
                progress < 0.75 -> "Подключаемся к Wi\u2011Fi сети"
                else -> "Проверяем выход устройства в онлайн"
            }

            flow.update { current ->
                current.copy(
                    statusText = text,
                    remainingSeconds = remaining
                )
            }

            if (remaining <= 0 || flow.value.connectPhase != BleSendState.WAITING_MQTT) return

            delay(1000L)
        }
    }
}
