package com.garvabex.app.platform.notifications

// Gap file (not in the first commit): FlowXFirebaseMessagingService reports each admin broadcast push.

import android.content.Context
import android.util.Log
import app.data.network.PushBroadcastAnalyticsBody
import app.di.AppContainer

/** Tells the backend that the broadcast reached this device; a failure is only logged. */
internal suspend fun markBroadcastPushDelivered(context: Context, broadcastId: String) {
    runCatching {
        AppContainer.getInstance(context.applicationContext).authService
            .broadcastAnalytics(PushBroadcastAnalyticsBody(broadcastId, "delivered", "android"))
    }.onFailure { error ->
        Log.w("FlowXPush", "broadcast $broadcastId delivered report failed: ${error.message}")
    }
}
