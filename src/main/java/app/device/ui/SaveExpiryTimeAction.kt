/*
 * It passes now plus durationMillis to timer.h, then stores what timer.e() returns under key.
 * SharedPreferences apply() writes that value in the background.
 */
package app.device.ui

import android.content.SharedPreferences
import androidx.compose.runtime.MutableLongState

class SaveExpiryTimeAction(
    val durationMillis: Long,
    val preferences: SharedPreferences,
    val key: String,
    val timer: MutableLongState
) : Function0<Any?> {
    override fun invoke(): Any? {
        val expiresAt = System.currentTimeMillis() + durationMillis
        timer.h(expiresAt)
        preferences.edit().putLong(key, timer.e()).apply()
        return Unit
    }
}
