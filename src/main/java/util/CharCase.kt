package util

import android.content.Context

/**
 * Remembers the app update the user has answered in the update prompt; the update check
 * (app.device.ui.ContentLoadCoroutine) offers that version again only after the snooze ran out.
 */
object CharCase {
    private const val SNOOZE_MILLIS = 24L * 60L * 60L * 1000L

    fun rememberVersion(context: Context, version: String) {
        context.getSharedPreferences("flowx_app_update", 0).edit()
            .putString("snooze_version", version)
            .putLong("snooze_until", System.currentTimeMillis() + SNOOZE_MILLIS)
            .apply()
    }
}
