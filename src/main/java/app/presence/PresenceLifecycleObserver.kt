/*
 * Links the tracker to process start and stop. On stop it marks the app as background and saves a
 * snapshot of the current devices. On start it marks the app as foreground; for a logged-in user
 * with background saving on, it passes a recent saved snapshot to syncPresenceJob on the tracker's
 * scope.
 */
package app.presence

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.launch

/// Наблюдает жизненный цикл приложения (стоп/старт), чтобы фиксировать фон, восстанавливать состояние при возврате на передний план и синхронизировать.
internal class PresenceLifecycleObserver(
    private val tracker: PresenceTracker,
) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        tracker.isForeground = false
        val current = tracker.devices
        if (current.isNotEmpty()) {
            tracker.saveBackgroundState(current)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        tracker.isForeground = true
        val t = tracker
        // Foreground is set before this check, so it holds even when nothing is restored.
        if (!t.isLoggedIn || !t.backgroundSaveEnabled) return
        val savedAt = t.prefs.getLong("flowx_presence_bg_time_" + t.userKey, 0L)
        val raw = t.prefs.getString("flowx_presence_bg_devices_" + t.userKey, null)
        // A stamp of 0, a missing stamp or one older than 30 × 60 × 1000 = 1,800,000 ms gives
        // null. Unparsable JSON or a non-boolean value also gives null, and then no job starts.
        val snapshot = if (savedAt > 0L && System.currentTimeMillis() - savedAt <= 30 * 60 * 1000 && raw != null) {
            runCatching {
                val obj = org.json.JSONObject(raw)
                val map = mutableMapOf<String, Boolean>()
                obj.keys().forEach { key -> map[key] = obj.getBoolean(key) }
                map
            }.getOrNull()
        } else {
            null
        }
        if (snapshot != null) {
            t.scope.launch { syncPresenceJob(t, snapshot) }
        }
    }
}
