/*
 * Opens the private preferences file for resin notifications; holds no further logic.
 */
package app.storage

import android.content.Context

class ResinNotificationStore(context: Context) {
    val prefs =
        context.getSharedPreferences("flowx_resin_notifications", Context.MODE_PRIVATE)

    companion object
}
