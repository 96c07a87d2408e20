package app.intent

import android.content.Context

/**
 * Hands the tab shell the screen that an opened admin broadcast asked for. MainActivity stores it
 * under "pending_admin_broadcast_screen" before the shell starts.
 */
class IntentHandler(private val appContext: Context) {
    /**
     * The tab index of the stored screen, or null when none is stored or the screen is "none".
     * The request is removed when read, so it opens at most once. Unknown screens open tab 0.
     */
    fun consumeStartTab(context: Context): Int? {
        val prefs = (context.applicationContext ?: appContext).getSharedPreferences("flowx_push_nav", Context.MODE_PRIVATE)
        val screen = prefs.getString("pending_admin_broadcast_screen", null)?.trim()?.lowercase()
        if (screen.isNullOrEmpty()) return null
        prefs.edit().remove("pending_admin_broadcast_screen").apply()
        return when (screen) {
            "service" -> 1
            "marketplace" -> 2
            "cart" -> 3
            "profile" -> 4
            "none" -> null
            else -> 0
        }
    }
}
