/*
 * Keeps a per-device regeneration start time in a private preferences file.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences

/**
 * Per-device regeneration state, keyed by `deviceId`.
 */
class RegenLocalStore(context: Context) {
    val prefs: SharedPreferences =
        context.getSharedPreferences("flowx_regen_local", Context.MODE_PRIVATE)

    fun getStartMs(deviceId: String): Long? {
        // -1 marks absence; any zero or negative stored value also reads back as null.
        val v = prefs.getLong("startMs_$deviceId", -1L)
        return v.takeIf { it > 0L }
    }

    fun saveStartMs(startMs: Long, deviceId: String) {
        prefs.edit().putLong("startMs_$deviceId", startMs).apply()
    }

    fun clearDevice(deviceId: String) {
        // Also drops the device's entryId entry.
        prefs.edit()
            .remove("startMs_$deviceId")
            .remove("entryId_$deviceId")
            .apply()
    }
}
