package navigation

import android.content.Context
import android.util.Log
import app.data.network.PushBroadcastAnalyticsBody
import app.di.AppContainer

/** Receipts of admin broadcasts: tells the backend that the user opened one. */
object BroadcastReceipts {
    /** A failed report is only logged; the navigation to the broadcast's screen goes on. */
    suspend fun markOpened(context: Context, broadcast: AdminBroadcast) {
        runCatching {
            AppContainer.getInstance(context.applicationContext).authService
                .broadcastAnalytics(PushBroadcastAnalyticsBody(broadcast.id, "opened", "android"))
        }.onFailure { error ->
            Log.w("FlowXPush", "broadcast ${broadcast.id} opened report failed: ${error.message}")
        }
    }
}
