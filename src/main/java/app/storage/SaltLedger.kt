/*
 * Records, per device, the litres of the last filtration cycle, updating it from a JSON field only
 * on a meaningful change.
 */
package app.storage

import android.content.Context
import kotlinx.serialization.json.JsonObject

class SaltLedger(context: Context) {
    val prefs =
        context.getSharedPreferences("flowx_salt_ledger", Context.MODE_PRIVATE)

    fun getLastServiceLiters(deviceId: String): Double? {
        val v = prefs.getFloat(saltKey(deviceId, "lastServiceLiters"), -1f)
        // The -1 default and any non-positive value read back as null.
        return v.takeIf { it > 0.0 }?.toDouble()
    }

    fun setLastServiceLiters(deviceId: String, litres: Double) {
        if (litres <= 0.0) return
        prefs.edit().putFloat(saltKey(deviceId, "lastServiceLiters"), litres.toFloat()).apply()
    }

    fun applyFiltrationJson(deviceId: String, json: JsonObject?) {
        if (json == null) return
        // toString keeps JSON quotes, so they are trimmed and a comma decimal converted, e.g.
        // "12,5" gives 12.5; unparsable input returns early.
        val litres = json["lastFiltrationCycleLiters"]
            ?.toString()
            ?.trim('"')
            ?.replace(',', '.')
            ?.toDoubleOrNull() ?: return
        if (litres < 1.0) return
        val prevValue = getLastServiceLiters(deviceId)
        // Small drifts are ignored: stored 100.0 and new 100.3 leaves 100.0.
        if (prevValue == null || kotlin.math.abs(prevValue - litres) > 0.5) {
            setLastServiceLiters(deviceId, litres)
        }
    }

    companion object {
        fun saltKey(deviceId: String, suffix: String) =
            "saltLedger_${suffix}_$deviceId"
    }
}
