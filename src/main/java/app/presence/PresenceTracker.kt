/*
 * Keeps each device's last known online flag per user in the "presence" preferences and decides,
 * when a flag changes, whether to post a notification. updatePresence is the live path. Filter
 * devices and devices whose setup flag is true only record their state, going offline is recorded
 * silently, and only an offline-to-online change of a device with a stored flag can notify.
 * reconcileOnLaunch and restoreFromBackground rebuild the stored flags from a device list; only
 * restore can notify, by sending offline-to-online changes through updatePresence.
 * saveBackgroundState writes the snapshot that the lifecycle observer, registered at construction,
 * reads back on start.
 */
package app.presence

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ProcessLifecycleOwner
import com.garvabex.app.data.device.DeviceDto
import app.device.codec.DeviceRemoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.logging.AppLogger
import app.push.AppNotificationCategory
import app.mqtt.MqttService as DeviceMqttService
import app.push.NotificationHelper as DeviceNotificationHelper
import app.storage.SecureSessionStore as BackendTokenStorage

/**
 * Сравнение онлайн/офлайн с сохранённым снимком, решение об уведомлении при смене (кроме filter и
 * установок), восстановление при запуске и запись фонового снимка в prefs.
 */
class PresenceTracker(
    private val appContext: Context,
    private val storage: BackendTokenStorage,
    internal val deviceRepository: DeviceRemoteRepository,
    internal val mqttService: DeviceMqttService,
    private val notifier: DeviceNotificationHelper,
) {
    /**
     * Opened on first use. Every key written here ends in the user key, so each user keeps
     * separate records.
     */
    internal val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("presence", Context.MODE_PRIVATE)
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others. Main.immediate runs
     * launched work on the main thread, at once when already there.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * The last published device list. onStop saves it as the background snapshot when it is not
     * empty.
     */
    internal var devices: List<DeviceDto> = emptyList()
    /**
     * Epoch milliseconds; 0 or less means there is no quiet window.
     */
    var quietUntil: Long = 0
    var notificationsMuted: Boolean = false
    var backgroundSaveEnabled: Boolean = false
    /**
     * Written by the lifecycle observer and read in updatePresence, where true blocks
     * notifications.
     */
    @Volatile
    internal var isForeground = true

    /** State of the presence sync jobs (presence.PresenceSyncJob kinds 1 and 2). */
    internal var syncing = false
    internal var syncBlockedUntil = 0L
    internal var coldLaunchDone = false
    internal var lastPresence: List<*> = emptyList<DeviceDto>()

    @Suppress("UNCHECKED_CAST")
    internal fun publish(presence: List<*>) {
        // Unchecked cast: elements that are not DeviceDto fail only when they are later used.
        devices = presence as List<DeviceDto>
    }

    private val pendingOffline = mutableSetOf<String>()

    /**
     * Registers the observer at construction, so each tracker adds one more observer to the
     * process lifecycle.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(PresenceLifecycleObserver(this))
    }

    private fun stateLabel(isOnline: Boolean): String = if (isOnline) "online" else "offline"

    /**
     * A value found only under the old key is copied to the new key and the old key is removed. No
     * key at all gives false.
     */
    private fun isSetupDone(code: String): Boolean {
        val now = "flowx_setup_${userKey}_${code}"
        if (prefs.contains(now)) return prefs.getBoolean(now, false)
        // Миграция ключа со старого префикса "setup_".
        val legacy = "setup_${userKey}_${code}"
        if (prefs.contains(legacy)) {
            val v = prefs.getBoolean(legacy, false)
            markSetup(code, v)
            prefs.edit().remove(legacy).apply()
            return v
        }
        return false
    }

    fun markSetup(code: String, isOnline: Boolean) {
        prefs.edit().putBoolean("flowx_setup_${userKey}_${code}", isOnline).apply()
    }

    /**
     * True when an access token is present and not blank.
     */
    internal val isLoggedIn: Boolean
        get() = !storage.getAccessToken().isNullOrBlank()

    /**
     * Uses the trimmed user id when it is not empty. Otherwise uses the trimmed, lowercased email,
     * or "guest" when both are missing or blank.
     */
    internal val userKey: String
        get() {
            storage.getUserId()?.trim()?.takeIf { it.isNotEmpty() }?.let { return it }
            return storage.getUserEmail()?.trim()?.lowercase().orEmpty().ifBlank { "guest" }
        }

    fun updatePresence(device: DeviceDto, isOnline: Boolean) {
        val code = device.code

        // Filter devices only have their state stored and never notify.
        if (device.type == "filter") {
            storePresence(code, isOnline)
            return
        }
        if (isSetupDone(code)) {
            storePresence(code, isOnline)
            return
        }

        // Going offline is stored without notifying.
        if (!isOnline) {
            pendingOffline.remove(code)
            storePresence(code, isOnline)
            return
        }

        // The first state seen for a device becomes its baseline, with no notification.
        val wasOnline = readStoredPresence(code)
        if (wasOnline == null) {
            storePresence(code, isOnline)
            AppLogger.debug("Presence", "baseline $code: ${stateLabel(isOnline)}")
            return
        }
        if (wasOnline == isOnline) return

        val now = System.currentTimeMillis()
        // Notifies only when not muted, outside the quiet window, and with the app in the
        // background. Example: quietUntil 0 always passes the window check; quietUntil 1000 passes
        // at now 1000 but not at 999.
        val shouldNotify =
            !notificationsMuted &&
                (quietUntil <= 0 || now >= quietUntil) &&
                !isForeground

        // The new state is stored whether or not a notification follows, so the same change is not
        // reported twice.
        storePresence(code, isOnline)
        AppLogger.debug(
            "Presence",
            "$code: ${stateLabel(wasOnline)} → ${stateLabel(isOnline)}, notify=$shouldNotify",
        )
        if (shouldNotify) {
            // id is the same for every notification about one code. inboxId adds the time, so it
            // differs each time.
            notifier.showNotification(
                id = "presence|$code".hashCode(), inboxId = "presence|$code|$now",
                category = AppNotificationCategory.DEVICE_STATUS, title = device.name, body = "Устройство в сети",
                data = mapOf("deviceId" to device.id, "deviceCode" to code),
            )
        }
    }

    /**
     * При запуске: базовая точка по текущему списку устройств, без уведомлений.
     */
    fun reconcileOnLaunch(devices: List<DeviceDto>) {
        // Only stores and logs: a changed state of a device with a stored flag is recorded
        // silently.
        for (device in devices) {
            val code = device.code
            val isOnline = device.isOnline

            if (isSetupDone(code)) {
                storePresence(code, isOnline)
                continue
            }

            if (!isOnline) {
                pendingOffline.remove(code)
                storePresence(code, isOnline)
                continue
            }

            val previous = readStoredPresence(code)
            if (previous == null) {
                storePresence(code, isOnline)
                AppLogger.debug("Presence", "launch baseline $code: ${stateLabel(isOnline)}")
                continue
            }
            if (previous != isOnline) {
                AppLogger.debug(
                    "Presence",
                    "launch $code: ${stateLabel(previous)} → ${stateLabel(isOnline)} (silent)",
                )
            }
            storePresence(code, isOnline)
        }
    }

    /**
     * Сравнивает снимок из фона с текущим состоянием устройств после возврата на передний план.
     */
    fun restoreFromBackground(bgSnapshot: Map<String, Boolean>, serverDevices: List<DeviceDto>) {
        for (device in serverDevices) {
            val code = device.code
            val mqttOnline = device.isOnline

            if (isSetupDone(code)) {
                storePresence(code, mqttOnline)
                continue
            }

            // A device missing from the snapshot gets a baseline only if it has no stored flag; an
            // existing record is left untouched.
            val bgOnline = bgSnapshot[code]
            if (bgOnline == null) {
                if (readStoredPresence(code) == null) {
                    storePresence(code, mqttOnline)
                }
                continue
            }

            if (bgOnline == mqttOnline) {
                storePresence(code, mqttOnline)
                continue
            }

            // A change to offline is stored quietly. A change to online goes through
            // updatePresence, which compares it with the stored flag, not the snapshot, and may
            // notify.
            if (!mqttOnline) {
                pendingOffline.remove(code)
                storePresence(code, mqttOnline)
            } else {
                updatePresence(device, mqttOnline)
            }
            AppLogger.debug(
                "Presence",
                "after background $code: ${stateLabel(bgOnline)} → ${stateLabel(mqttOnline)}",
            )
        }
    }

    /**
     * Does nothing when logged out. If codes repeat, the last device's flag is kept. The time
     * stamp lets the observer discard snapshots older than 30 minutes.
     */
    fun saveBackgroundState(devices: List<DeviceDto>) {
        if (!isLoggedIn) return
        val json = org.json.JSONObject().apply {
            devices.forEach { put(it.code, it.isOnline) }
        }
        prefs.edit()
            .putString("flowx_presence_bg_devices_$userKey", json.toString())
            .putLong("flowx_presence_bg_time_$userKey", System.currentTimeMillis())
            .apply()
    }

    private fun presenceKey(code: String): String = "flowx_presence_${userKey}_${code}"

    /**
     * Uses the same migration as isSetupDone: a legacy value is moved to the current key. null
     * means there is no record under either key.
     */
    private fun readStoredPresence(code: String): Boolean? {
        val key = presenceKey(code)
        if (prefs.contains(key)) return prefs.getBoolean(key, false)
        // Миграция со старого префикса "presence_".
        val legacy = "presence_${userKey}_${code}"
        if (prefs.contains(legacy)) {
            val v = prefs.getBoolean(legacy, false)
            storePresence(code, v)
            prefs.edit().remove(legacy).apply()
            return v
        }
        return null
    }

    private fun storePresence(code: String, isOnline: Boolean) {
        prefs.edit().putBoolean(presenceKey(code), isOnline).apply()
    }

    companion object {
        /**
         * Unchecked casts: wrong key, value or element types surface only where the entries are
         * read.
         */
        @Suppress("UNCHECKED_CAST")
        internal fun mergeStatuses(tracker: PresenceTracker, snapshot: Map<*, *>, devices: List<*>) =
            tracker.restoreFromBackground(snapshot as Map<String, Boolean>, devices as List<DeviceDto>)

        @Suppress("UNCHECKED_CAST")
        internal fun mergeInitial(tracker: PresenceTracker, devices: List<*>) =
            tracker.reconcileOnLaunch(devices as List<DeviceDto>)
    }
}
