/*
 * Holds the device screen's state in one Compose state value and replaces it whole on each change,
 * by copying the current state with the changed fields. Total volumes come from each device's
 * display data or from shared preferences keyed by device code, and are written back as they are
 * merged. Loading, settings, renaming, pairing and sign-out handling run as coroutine blocks in
 * the view-model scope. The homing command is sent straight to the network layer as a JSON text on
 * a per-device topic.
 */
package app.device.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppContainer
import com.garvabex.app.data.device.DeviceDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject

class DeviceViewModel(val services: AppContainer) : ViewModel() {
    var otaJob: Job? = null

    val uiStateInternal = mutableStateOf(DevicesUiState())
    val pendingIds = java.util.LinkedHashSet<String>()
    private val prefs by lazy { services.context.getSharedPreferences("device_section_state", android.content.Context.MODE_PRIVATE) }
    /**
     * The value is stored as a Float, so precision is lost: 1234.56789 is read back as about
     * 1234.5679.
     */
    fun saveTotalVolume(value: Double, id: String) {
        prefs.edit().putFloat("device_${id}_totalVolume", value.toFloat()).apply()
    }

    fun loadTotalVolume(id: String): Double? {
        // Returning null when the key is absent lets callers tell a never-saved volume from a
        // saved 0.0.
        if (!prefs.contains("device_${id}_totalVolume")) return null
        return prefs.getFloat("device_${id}_totalVolume", 0f).toDouble()
    }

    val pendingTasks = java.util.LinkedHashMap<String, Job>()
    val cachedVolumes = java.util.LinkedHashMap<String, Double>()
    val activeIds = java.util.LinkedHashSet<String>()
    val jobsById = java.util.LinkedHashMap<String, Job>()

    init {
        viewModelScope.launch(block = DeviceRetryAction(this, 0))
    }

    fun refreshDevice(deviceId: String) {
        viewModelScope.launch(block = DeviceRefreshCoroutine(this, deviceId, null, 0))
    }

    suspend fun loadDevices() {
        runCatching { services.cacheManager.loadFilterCatalog() }
        runCatching { services.cacheManager.store.getDevices() }.onSuccess {
            if (it != null) {
                // Volumes are merged and published on the main thread.
                withContext(Dispatchers.Main) {
                    // The merged map is computed here, after the switch to Main, so it reads the
                    // current state and writes preferences on the main thread.
                    updateState(uiState.copy(devices = it, lastKnownTotalVolumeLiters = mergeVolumes(it, this@DeviceViewModel)))
                }
            }
        }
    }

    suspend fun updateErrorMessage() {
        // A failed fetch or a null result returns early and leaves the previous notice shown.
        val notice = runCatching { services.settingsStore.api.getAppNotice() }.getOrNull() ?: return
        // A notice that is disabled or only whitespace clears the shown notice; otherwise the
        // trimmed text is shown.
        updateState(uiState.copy(appNotice = if (notice.enabled && notice.text.trim().isNotEmpty()) notice.text.trim() else null))
    }

    fun updateDeviceSettings(
        id: String,
        settings: JsonObject,
        forceRefresh: Boolean,
        onDone: (() -> Unit)?,
        onFailed: ((String) -> Unit)?
    ) {
        viewModelScope.launch(block = DeviceLoadCoroutine(
            this,
            id,
            settings,
            forceRefresh,
            onDone,
            onFailed,
            null
        ))
    }

    fun updateDevice(
        id: String,
        name: String?,
        type: String?,
        billingDeviceId: String?,
        onDone: (() -> Unit)?,
        onFailed: ((String) -> Unit)?
    ) {
        viewModelScope.launch(block = LoadRangeLambda(this, id, name, type, billingDeviceId, onDone, onFailed, null))
    }

    fun removeDevice(id: String) {
        // This cancels any job registered under this id; an id with no job is a no-op.
        jobsById.remove(id)?.cancel(null)
        // State is replaced only when the id is actually marked.
        if (uiState.valveServiceAnomalyIds.contains(id)) {
            val updated = uiState.valveServiceAnomalyIds - id
            updateState(uiState.copy(valveServiceAnomalyIds = updated))
        }
    }

    fun findDeviceId(deviceIdOrCode: String): Long? {
        return services.analyticsTracker.getStartMs(deviceIdOrCode)
    }

    fun pairDevice(
        id: String,
        onDone: (() -> Unit)?,
        onFailed: ((String) -> Unit)?
    ) {
        viewModelScope.launch(block = DeviceActionsContinuation(this, id, onDone, onFailed, null))
    }

    /** The pairing wait for [device] is over: it is no longer pending. */
    fun onPairingTimeout(device: DeviceDto) {
        // The id is dropped from both the local set and the published state.
        pendingIds.remove(device.id)
        updateState(uiState.copy(pendingDeviceIds = uiState.pendingDeviceIds - device.id))
    }

    fun handleUnauthorized(onUnauthorized: () -> Unit) {
        // Loading is shown and any earlier error is cleared before the coroutine starts.
        updateState(uiState.copy(isLoading = true, error = null))
        viewModelScope.launch(block = DeviceSessionCoroutine(this, onUnauthorized, null, 2))
    }

    val uiState: DevicesUiState
        get() = uiStateInternal.value

    fun updateState(new: DevicesUiState) {
        uiStateInternal.value = new
    }

    fun getDeviceVolume(device: DeviceDto): Double {
        val display = device.display
        display?.totalVolume?.let { return it }
        // Fallback order is display volume, then the last known volume in state, then preferences,
        // then 0.0. For example, with no display data, no state entry and 12.5 saved, the result
        // is 12.5.
        return uiState.lastKnownTotalVolumeLiters[device.code] ?: loadTotalVolume(device.code) ?: 0.0
    }

    fun setDeviceSelected(deviceId: String, selected: Boolean) {
        val next = if (selected) {
            uiState.regenCancelPendingIds + deviceId
        } else {
            uiState.regenCancelPendingIds - deviceId
        }
        updateState(uiState.copy(regenCancelPendingIds = next))
    }

    fun sendHomingCommand(device: DeviceDto) {
        val type = device.type
        // Only valves that are not billing-paused get the command.
        if (type != "valve") return
        if (device.billingPaused) return
        // Clearing the anomaly mark and cancelling the device's job happen before publishing.
        removeDevice(device.id)
        val deviceType = device.type
        // For type valve and code ABC, the topic is device/valve/ABC/command.
        val topic = "device/${deviceType}/${device.code}/command"
        val issuedAt = System.currentTimeMillis()
        val payload = "{\"type\":\"command\",\"command\":\"homing_start\",\"timestamp\":${issuedAt}}"
        services.networkConfig.publish(topic, payload)
    }

    companion object {
        fun mergeVolumes(list: List<DeviceDto>, current: DeviceViewModel): Map<String, Double> {
            // The merge starts from the current map, so codes missing from the list keep their old
            // values.
            val volumes = current.uiState.lastKnownTotalVolumeLiters.toMutableMap()
            list.forEach { device ->
                val value = device.display?.totalVolume ?: current.loadTotalVolume(device.code) ?: return@forEach
                volumes[device.code] = value
                current.saveTotalVolume(value, device.code)
            }
            return volumes
        }
    }
}
