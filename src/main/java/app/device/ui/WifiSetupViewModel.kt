/*
 * Runs Wi-Fi onboarding of a valve and publishes every step into the single uiState flow that the
 * UI reads through state. startScan checks the BLE permission and then starts four coroutines: a
 * watcher that marks the valve as found, a sender that asks the backend and MQTT to put the valve
 * into setup mode, a scan-result collector, and a collector of BLE send events. When a send event
 * reports that credentials went out, waitForOnline connects MQTT, subscribes to the device status
 * topic and shows a countdown until a status message arrives or the timeout throws. stopAll
 * cancels all of these jobs and stops the scan. It keeps the setup BLE session open when keepAlive
 * is set, and startScan clears the disposed flag so the flow can run again.
 */
package app.device.ui

import android.Manifest
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import app.logging.AppLogger
import app.mqtt.publishAwait
import app.device.DeviceUtils
import app.device.DeviceCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json

class WifiSetupViewModel(
    @JvmField val deviceBridge: AppContainer,
    val appContext: Context,
    val deviceId: String,
    val deviceCode: String,
    val deviceType: String,
) : ViewModel() {
    /**
     * Per-second countdown started by waitForOnline. The finally block of waitForOnline cancels it
     * and resets it to null.
     */
    private var onlineJob: Job? = null
    private var scanJob: Job? = null
    private var setupJob: Job? = null
    private var eventsJob: Job? = null
    internal var bleJob: Job? = null
    /**
     * Wall-clock start of the latest scan, in ms. startScan writes it twice.
     */
    internal var scanStartedAt = 0L

    /**
     * Rounds of setup_wifi sent since the last startScan. trySendSetupWifi stops retrying once
     * this reaches 4.
     */
    internal var attempts = 0

    /**
     * The initial state shows the searching text and a full 100-second countdown, and it marks
     * nothing as found, connected or busy.
     */
    @JvmField
    val uiState = MutableStateFlow(
        WiFiSetupUiState(
            phase = DeviceScanState.IDLE,
            connectPhase = BleSendState.IDLE,
            statusText = "Поиск устройства…",
            foundDevices = emptyList(),
            isDeviceFound = false,
            isDeviceConnected = false,
            isBusy = false,
            ssid = "",
            password = "",
            savedNetworks = emptyList(),
            remainingSeconds = ONLINE_TIMEOUT_SEC,
            mqttWaitTotalSeconds = ONLINE_TIMEOUT_SEC,
        )
    )
    val state: StateFlow<WiFiSetupUiState> = uiState.asStateFlow()

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Когда true — при [stopAll] BLE-сессия настройки не разрывается.
     */
    var keepAlive = false
    /**
     * Makes stopAll run only once per session. startScan clears it again.
     */
    private var isDisposed = false

    init {
        // Pre-fills the form with the SSID the phone is connected to. A null or empty SSID leaves
        // the field blank.
        val ssid = DeviceUtils.getWifiSsid(appContext) ?: ""
        if (ssid.isNotEmpty()) uiState.value = uiState.value.copy(ssid = ssid)
        viewModelScope.launch {
            deviceBridge.fileStorage.value.devices.collect {
                uiState.update { s -> s.copy(foundDevices = it) }
            }
        }
        viewModelScope.launch {
            // A true scanning signal switches the phase to SCANNING only when no BLE send is in
            // progress. This keeps the send progress text from being overwritten. A false signal
            // changes nothing.
            deviceBridge.preferences.scanning.collect { scanning ->
                uiState.update { if (scanning && !it.isBusy) it.copy(phase = DeviceScanState.SCANNING, statusText = "Поиск устройства…") else it }
            }
        }
        // Loads the saved networks once at creation.
        refreshDevices()
    }

    override fun onCleared() {
        // Cleanup goes through the same path as an explicit stop. If stopAll already ran, the
        // isDisposed guard makes this call a no-op.
        stopAll()
    }

    /**
     * Остановка скана, таймеров и рассылки команд.
     */
    fun stopAll() {
        if (isDisposed) return
        isDisposed = true
        scanJob?.cancel()
        bleJob?.cancel()
        setupJob?.cancel()
        eventsJob?.cancel()
        onlineJob?.cancel()
        // The setup BLE session stays open when keepAlive is set; the scan itself
        // is stopped either way.
        if (!keepAlive) {
            deviceBridge.preferences.disconnectSetupSession()
        }
        // The scan is stopped whether or not the session is kept.
        deviceBridge.preferences.stopScan()
    }

    fun startScan() {
        isDisposed = false
        // Android 12 (S) and newer check BLUETOOTH_SCAN. Older versions check fine location
        // instead, because BLE scanning requires it there.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ContextCompat.checkSelfPermission(appContext, Manifest.permission.BLUETOOTH_SCAN) ==
                PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                appContext, Manifest.permission.ACCESS_FINE_LOCATION,
            ) == PackageManager.PERMISSION_GRANTED
        }

        // Without the permission the method returns before any job starts, and attempts is not
        // reset.
        if (!granted) {
            uiState.update {
                it.copy(
                    statusText = "Нет разрешения на BLE-сканирование",
                    error = "Нужны разрешения Bluetooth и (для SSID) местоположения — выдайте их выше.",
                )
            }
            return
        }

        scanStartedAt = System.currentTimeMillis()
        attempts = 0

        // 1) Параллельный поиск клапана FlowX_Valve_<deviceCode>
        bleJob?.cancel()
        // first suspends until a scan result list contains a match. Because findExactValveDevice
        // falls back to any name starting with FlowX, another FlowX device also sets
        // isDeviceFound.
        bleJob = viewModelScope.launch {
            deviceBridge.preferences.scanResults.first { findExactValveDevice() != null }
            uiState.update { it.copy(isDeviceFound = true) }
        }

        // 2) Команда setup_wifi через API и MQTT
        setupJob?.cancel()
        // Runs concurrently with the scan, so the command to start advertising can reach the valve
        // while the phone is already listening.
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            trySendSetupWifi()
        }

        // 3) BLE-скан
        scanStartedAt = System.currentTimeMillis()
        deviceBridge.preferences.startScan()
        scanJob?.cancel()
        scanJob = viewModelScope.launch {
            deviceBridge.preferences.scanResults.collect {
                // если уже подключились/в процессе — не реагируем
                val c = uiState.value
                // Once the device is connected or the MQTT wait has begun, new scan results no
                // longer change isDeviceFound.
                if (c.isDeviceConnected || c.phase == DeviceScanState.WAITING_MQTT) return@collect

                // отмечаем, найден ли клапан
                uiState.update { it.copy(isDeviceFound = findExactValveDevice() != null) }
            }
        }

        eventsJob?.cancel()
        eventsJob = viewModelScope.launch {
            deviceBridge.preferences.events.collect { e ->
                when (e) {
                    is OxBleSendState.sending -> uiState.update {
                        it.copy(
                            isBusy = true,
                            statusText = "BLE send… ${e.progress}%",
                            error = null
                        )
                    }

                    is OxBleSendState.error -> uiState.update {
                        it.copy(
                            isBusy = false,
                            statusText = "BLE ошибка",
                            error = e.message
                        )
                    }

                    is OxBleSendState.sent -> {
                        // A positive remaining time is kept; otherwise the countdown resets to
                        // 100. For example, 0 left from a finished countdown becomes 100.
                        uiState.update {
                            it.copy(
                                isBusy = false, phase = DeviceScanState.WAITING_MQTT,
                                connectPhase = BleSendState.WAITING_MQTT,
                                statusText = "Wi-Fi отправлен… ждём MQTT",
                                remainingSeconds = uiState.value.remainingSeconds.let { s ->
                                    if (s > 0) s else ONLINE_TIMEOUT_SEC
                                },
                            )
                        }
                        // запускаем таймер ожидания Online
                        try {
                            // waitForOnline runs inside the event collector, so no further BLE
                            // events are handled until it returns or times out.
                            waitForOnline(e.onlineTimeoutSec)
                        } catch (t: TimeoutCancellationException) {
                            // Only a timeout is reported here. The phase stays WAITING_MQTT, and
                            // any other exception leaves the collector.
                            uiState.update {
                                it.copy(
                                    isBusy = false,
                                    statusText = "Устройство не подтвердило подключение",
                                    error = "Устройство не подтвердило подключение к Wi‑Fi",
                                )
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    /**
     * Команда setup_wifi через API и дублирующая команда с телефона в MQTT.
     * После 4 попыток, когда не ушла ни одна из команд, показывает ошибку.
     */
    private suspend fun trySendSetupWifi() {
        // The counter also grows on the recursive retries below, so it counts every round.
        attempts++
        uiState.update { it.copy(statusText = "Включаем Bluetooth на клапане…") }

        val wifiSetupViewModel = this

        // 1) API
        var apiBackendOk = false
        var apiBackendError: Throwable? = null
        // check turns a non-2xx response into an IllegalStateException carrying "HTTP <code>". An
        // error response therefore counts as a failure, and its text can reach the error message
        // below.
        val apiRes = runCatching {
            withContext(Dispatchers.IO) {
                wifiSetupViewModel.deviceBridge.getCacheManager().api.prepareDeviceSetup(wifiSetupViewModel.deviceCode).also { check(it.isSuccessful) { "HTTP ${it.code()}" } }
            }
        }
        if (apiRes.isSuccess) {
            apiBackendOk = true
            AppLogger.d("WiFiSetup", "setup_wifi API OK for ${wifiSetupViewModel.deviceCode}")
        } else {
            apiBackendError = apiRes.exceptionOrNull()
            AppLogger.w("WiFiSetup", "setup_wifi API failed: ${apiBackendError?.message}")
        }

        // топик и payload для MQTT с телефона
        val mqttTopic: String = "device/${wifiSetupViewModel.deviceType}/${wifiSetupViewModel.deviceCode}/command"
        // The payload is built by hand, with the current time in ms as the timestamp.
        val mqttPayload: String = "{\"type\":\"command\",\"command\":\"setup_wifi\",\"timestamp\":" +
            System.currentTimeMillis().toString() +
            "}"

        // 2) MQTT с телефона
        val mqttSent = withContext(Dispatchers.IO) {
            // publishAwait returns whether the publish went out. Only that Boolean is used.
            wifiSetupViewModel.deviceBridge.networkConfig.publishAwait(mqttTopic, mqttPayload)
        }
        if (mqttSent) {
            AppLogger.d("WiFiSetup", "setup_wifi MQTT from phone → $mqttTopic")
        } else {
            AppLogger.w("WiFiSetup", "setup_wifi MQTT from phone failed (topic=$mqttTopic)")
        }

        // Если API не принял и MQTT не ушёл — после 4 попыток показываем ошибку, иначе повторяем запрос
        if (!apiBackendOk && !mqttSent) {
            // Because startScan resets attempts to 0, rounds 1 to 3 retry and round 4 shows the
            // error. That makes at most four sends per channel.
            if (attempts >= 4) {
                wifiSetupViewModel.uiState.update {
                    it.copy(
                        statusText = "Поднесите телефон к клапану. Если клапан в сети Wi‑Fi — команда setup_wifi уйдёт через сервер; иначе клапан должен рекламировать BLE сам (новая настройка).",
                        error = "Поднесите телефон к клапану. Если клапан в сети Wi‑Fi — команда setup_wifi уйдёт через сервер; иначе клапан должен рекламировать BLE сам (новая настройка).${
                            apiBackendError?.message?.let { m ->
                                if (m.isNotBlank()) "\n$m" else ""
                            } ?: ""
                        }",
                    )
                }
            } else {
                wifiSetupViewModel.uiState.update {
                    it.copy(statusText = "Повторный запрос BLE…")
                }
                // Retries at once by recursion. The attempts check bounds the depth at four calls.
                trySendSetupWifi()
            }
        } else {
            wifiSetupViewModel.uiState.update {
                it.copy(statusText = "Ожидаем рекламу BLE на клапане…", error = null)
            }
        }
    }

    /**
     * Ждёт подключения MQTT (до 15 с), подписывается на topic статуса и ждёт подтверждения «Online».
     *
     * @param timeoutSeconds длительность ожидания подтверждения, в секундах.
     */
    private suspend fun waitForOnline(timeoutSeconds: Int) {
        // This is the topic the valve reports its status on. The same string is used in
        // startStatusPolling.
        val topic = "device/$deviceType/$deviceCode/status"

        // подключаемся к MQTT, затем подписываемся на topic статуса
        deviceBridge.networkConfig.connect()
        // Polls the connection every 50 ms for at most 15 s. It subscribes after the deadline even
        // if the client is still disconnected.
        val deadline = System.currentTimeMillis() + 15000L
        while (System.currentTimeMillis() < deadline &&
            deviceBridge.networkConfig.isConnected.value == false
        ) {
            delay(50L)
        }
        deviceBridge.networkConfig.subscribe(topic)

        AppLogger.d(
            "WiFiSetup",
            "waitForOnline $topic mqttConnected=${deviceBridge.networkConfig.isConnected.value}"
        )

        // Both the remaining and the total seconds are set to the timeout passed in, so the UI can
        // show progress against that total.
        uiState.update {
            it.copy(
                phase = DeviceScanState.WAITING_MQTT,
                connectPhase = BleSendState.WAITING_MQTT,
                statusText = "Ожидание подтверждения от устройства…",
                remainingSeconds = timeoutSeconds,
                mqttWaitTotalSeconds = timeoutSeconds,
            )
        }
        onlineJob?.cancel()
        // Counts from timeoutSeconds down to 0 inclusive, one step per second. For example, 100
        // gives 101 updates, so the withTimeout below usually ends first and the finally cancels
        // this job.
        onlineJob = viewModelScope.launch {
            for (sec in timeoutSeconds downTo 0) {
                uiState.update { it.copy(remainingSeconds = sec) }
                delay(1000L)
            }
        }
        try {
            // Throws TimeoutCancellationException if no status message arrives within timeoutSeconds,
            // e.g. 100 gives 100000 ms. The finally stops the countdown on success, timeout or
            // cancellation.
            withTimeout(timeoutSeconds * 1000L) {
                // Any message on the status topic counts as online; its content is not read.
                deviceBridge.networkConfig.events.first { it.first == topic }
            }
            uiState.update {
                it.copy(phase = DeviceScanState.ONLINE, connectPhase = BleSendState.ONLINE, statusText = "Устройство онлайн", error = null)
            }
        } finally {
            // Cleared in every outcome, so a later call starts a fresh countdown.
            onlineJob?.cancel()
            onlineJob = null
        }
    }

    /**
     * Находит клапан по имени рекламы `FlowX_Valve_<deviceCode>`;
     * если такого нет — первое устройство, чьё имя начинается с «FlowX».
     */
    private fun findExactValveDevice(): BluetoothDevice? {
        val expectedName = "FlowX_Valve_$deviceCode"
        val results = deviceBridge.preferences.scanResults.value
        // The exact advertised name wins. Otherwise the first device whose name starts with FlowX
        // is taken, and null is returned when neither exists. For example, with code A1 a device
        // named FlowX_Valve_A1 is preferred over an earlier FlowX_Valve_B2.
        return results.firstOrNull { device ->
            deviceBridge.preferences.getDeviceName(device) == expectedName
        } ?: results.firstOrNull { device ->
            deviceBridge.preferences.getDeviceName(device).orEmpty().startsWith("FlowX")
        }
    }

    /** The state as the saved-network actions read and write it. */
    val uiStateFlow: MutableStateFlow<WiFiSetupUiState> get() = uiState

    fun setSsid(value: String) {
        // Editing a credential clears any shown error.
        uiState.update { it.copy(ssid = value, error = null) }
    }

    fun setPassword(value: String) {
        uiState.update { it.copy(password = value, error = null) }
    }

    /** Fills the form from the saved entry with this SSID. */
    fun selectSavedNetwork(network: WifiNetwork) = WifiNetworkAction(this, network, 0).invoke()

    /** Deletes every saved entry with this SSID and reloads the list. */
    fun deleteSavedNetwork(network: WifiNetwork) = WifiNetworkAction(this, network, 1).invoke()

    fun refreshSavedNetworks() = refreshDevices()

    fun refreshSsid() {
        // Only a non-blank SSID overwrites the field, and it also clears the error. A null or
        // blank SSID leaves the current value.
        DeviceUtils.getWifiSsid(appContext)?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?.let { s -> uiState.value = uiState.value.copy(ssid = s, error = null) }
    }

    internal fun refreshDevices() {
        // Reads the saved list once. Later storage changes show up only after another call.
        uiState.value = uiState.value.copy(
            savedNetworks = deviceBridge.fileStorage.value.savedNetworks
        )
    }

    /** The names the BLE config flow (SetupCoroutine.configureWiFi) reads and writes. */
    val container: AppContainer get() = deviceBridge
    /**
     * Same name that findExactValveDevice matches exactly.
     */
    val deviceName: String get() = "FlowX_Valve_$deviceCode"
    var completed = false

    fun findBluetoothDevice(): BluetoothDevice? = findExactValveDevice()

    suspend fun awaitOnline(timeoutSeconds: Int) = waitForOnline(timeoutSeconds)

    private var statusJob: Job? = null

    /**
     * Subscribes to the device's status topic; the first status message that arrives marks the
     * device online. A second call while the watcher runs does nothing.
     */
    fun startStatusPolling() {
        val topic = "device/$deviceType/$deviceCode/status"
        // Connects and subscribes before the isActive check, so a repeat call still reconnects and
        // resubscribes but never starts a second watcher.
        deviceBridge.networkConfig.connect()
        deviceBridge.networkConfig.subscribe(topic)
        if (statusJob?.isActive == true) return
        statusJob = viewModelScope.launch {
            // Unlike waitForOnline, this waits without a timeout until a status message arrives or
            // stopStatusPolling cancels it.
            deviceBridge.networkConfig.events.first { it.first == topic }
            uiState.update {
                it.copy(phase = DeviceScanState.ONLINE, connectPhase = BleSendState.ONLINE, statusText = "Устройство онлайн", error = null)
            }
        }
    }

    /** Asks the device for its status over MQTT; the answer comes on the status topic. */
    suspend fun pollStatus() {
        // The status request goes to the same command topic as setup_wifi; the reply is expected
        // on the status topic that startStatusPolling watches.
        val topic = "device/$deviceType/$deviceCode/command"
        val payload = "{\"type\":\"command\",\"command\":\"status\",\"timestamp\":" + System.currentTimeMillis() + "}"
        withContext(Dispatchers.IO) { deviceBridge.networkConfig.publishAwait(topic, payload) }
    }

    fun stopStatusPolling() {
        // Cancels only the status watcher; the MQTT subscription made in startStatusPolling stays.
        statusJob?.cancel()
        statusJob = null
    }

    companion object {
        /** Начальная длительность ожидания подтверждения, в секундах. */
        private const val ONLINE_TIMEOUT_SEC: Int = 100

        /** waitForOnline in the static form its saved frame (ValveStateContinuation) resumes through. */
        @JvmStatic
        suspend fun waitForOnline(viewModel: WifiSetupViewModel, timeoutSeconds: Int) = viewModel.waitForOnline(timeoutSeconds)
    }
}
