/*
 * Starts an over-the-air firmware update through the device API and then polls every two seconds
 * for up to ten minutes. Each poll reports progress and a label through the callbacks. It stops
 * when a reported firmware version equals startVersion, when the device sends a terminal stage, or
 * when the deadline passes. The progress fraction is estimated from the current stage and how long
 * that stage has lasted. It is held in mutable fields so that it never goes down.
 */
package app.device.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.max

class FirmwareUpdateTask(
    private val deviceId: String,
    private val deviceStore: DeviceViewModel,
    private val onStart: () -> Unit,
    private val onProgress: (Float, String) -> Unit,
    private val onSuccess: () -> Unit,
    private val onError: (String) -> Unit,
    private val onTimeout: () -> Unit,
    private val startVersion: String,
) {
    /** Прогресс OTA по этапам, присланным устройством; значение только растёт. */
    private var stageStartTime: Long = 0L
    /**
     * Stage that stageStartTime belongs to; several device stages can map to the same name here,
     * such as "prepare".
     */
    private var lastStage: String = ""
    private var progress: Float = 0f
    /**
     * Set once a "downloading" stage arrives; it decides whether a later "installing" is counted
     * as installation or as preparation.
     */
    private var downloadSeen: Boolean = false
    private var startTime: Long = 0L

    /**
     * Restarts the stage timer only when the stage name changes, so repeated polls of the same
     * stage keep extending one timed ramp.
     */
    private fun beginStage(stage: String) {
        if (lastStage != stage) {
            lastStage = stage
            stageStartTime = System.currentTimeMillis()
        }
    }

    /**
     * Clamps to 0..1 and keeps the maximum, so with progress 0.50 a bump to 0.30 leaves 0.50.
     */
    private fun bumpProgress(next: Float) {
        progress = max(progress, next.coerceIn(0f, 1f))
    }

    /**
     * Interpolates linearly over the stage's elapsed time and caps the result at ceiling. For
     * example, 60 s into downloading gives 0.22 + 0.52 × 0.5 = 0.48.
     */
    private fun timedProgress(floor: Float, ceiling: Float, durationMs: Long): Float {
        val elapsed = System.currentTimeMillis() - stageStartTime
        val t = (elapsed.toFloat() / durationMs).coerceIn(0f, 1f)
        return floor + (ceiling - floor) * t
    }

    suspend fun run(scope: CoroutineScope) {
        val services = deviceStore.services
        try {
            // If the start request fails, onError is reported and onStart is never called.
            services.cacheManager.api.startFirmwareUpdate(deviceId)
        } catch (error: Throwable) {
            onError(error.message ?: "Ошибка установки обновления")
            return
        }

        onStart()
        onProgress(0.10f, "Ожидание ответа устройства…")

        // The ten-minute limit is 600,000 ms from this moment.
        val deadline = System.currentTimeMillis() + 10 * 60_000L
        // Resets all tracking state before polling starts, so progress begins at the 0.10 just
        // reported.
        startTime = System.currentTimeMillis()
        stageStartTime = startTime
        lastStage = ""
        progress = 0.10f
        downloadSeen = false

        // Cancelling the scope ends the loop here, or earlier inside delay.
        while (scope.isActive && System.currentTimeMillis() < deadline) {
            delay(2000)

            // Checks the cached device list first, so a version refreshed by the previous poll
            // finishes without another request.
            val knownVersion = deviceStore.state.devices.firstOrNull { it.id == deviceId }?.firmwareVersion?.trim().orEmpty()
            if (knownVersion.isNotEmpty() && knownVersion == startVersion) {
                onProgress(1f, "Обновление установлено")
                onSuccess()
                return
            }

            // A failed progress request is treated as no data, and the device list is still polled
            // below.
            val ota = runCatching { services.cacheManager.api.fetchOtaProgress(deviceId, startVersion) }.getOrNull()
            if (ota != null) {
                val stage = ota.stage.orEmpty()
                val fwVersion = ota.firmwareVersion?.trim().orEmpty()

                if (stage == "success" || (fwVersion.isNotEmpty() && fwVersion == startVersion)) {
                    onProgress(1f, "Обновление установлено")
                    onSuccess()
                    return
                }
                // "no_update" counts as success only when a known version matches startVersion;
                // otherwise the device's label becomes the error.
                if (stage == "no_update") {
                    if (knownVersion != startVersion && fwVersion != startVersion) {
                        onError(ota.label ?: "На устройстве уже актуальная прошивка")
                        return
                    }
                    onProgress(1f, "Обновление установлено")
                    onSuccess()
                    return
                }
                if (stage == "failure" || stage == "check_failed") {
                    // A blank error message falls back to the label and then to the default text.
                    onError(ota.errorMessage?.takeIf { it.isNotBlank() } ?: ota.label ?: "Ошибка обновления")
                    return
                }

                val label = when (stage) {
                    "update_available" -> {
                        beginStage("prepare")
                        bumpProgress(0.12f)
                        "Подготовка к скачиванию…"
                    }
                    "downloading" -> {
                        beginStage("downloading")
                        downloadSeen = true
                        bumpProgress(timedProgress(0.22f, 0.74f, 120_000L))
                        "Скачивание прошивки…"
                    }
                    "installing" -> {
                        // "installing" before any download is treated as preparation, capped at
                        // 0.18.
                        if (downloadSeen) {
                            beginStage("installing")
                            bumpProgress(timedProgress(0.78f, 0.90f, 20_000L))
                            "Установка прошивки…"
                        } else {
                            beginStage("prepare")
                            bumpProgress(timedProgress(0.12f, 0.18f, 25_000L))
                            "Подготовка к скачиванию…"
                        }
                    }
                    "rebooting" -> {
                        beginStage("rebooting")
                        bumpProgress(0.94f)
                        "Перезагрузка устройства…"
                    }
                    else -> {
                        // Unknown or missing stages ramp slowly from 0.10 to 0.18 over 40 s.
                        beginStage("waiting")
                        val waited = System.currentTimeMillis() - startTime
                        bumpProgress(timedProgress(0.10f, 0.18f, 40_000L))
                        // Waiting time is measured from the start of polling, not from the start
                        // of the stage.
                        if (waited > 60_000L) {
                            "Устройство ещё не прислало этап. Скачивание обычно начинается в течение минуты."
                        } else {
                            "Ожидание ответа устройства…"
                        }
                    }
                }

                // Reports the running maximum, which may be higher than what this poll computed.
                onProgress(progress, label)
            }

            val listed = runCatching { services.cacheManager.api.fetchDevices() }.getOrNull()
            if (listed != null) {
                // Writing the fresh list to the store is what the cached check at the top of the
                // next poll reads.
                deviceStore.updateState(deviceStore.state.copy(devices = listed))
                val fv = listed.firstOrNull { it.id == deviceId }?.firmwareVersion?.trim().orEmpty()
                if (fv.isNotEmpty() && fv == startVersion) {
                    onProgress(1f, "Обновление установлено")
                    onSuccess()
                    return
                }
            }
        }

        // A cancelled scope ends silently without onTimeout.
        if (scope.isActive) {
            onTimeout()
        }
    }
}
