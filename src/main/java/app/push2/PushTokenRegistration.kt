package app.push2

// Gap file (not in the first commit): the token side of PushTokenSync.kt and AppEntry's retry.

import android.content.Context
import android.util.Log
import app.data.dto.ServicePushTokenRequestDto
import app.di.AppContainer
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Registers the FCM token kept in preferences with the backend. Run again after each sign-in, so a
 * token that arrived while signed out, or whose upload failed, still reaches the server.
 */
class PushNotificationManager(private val context: Context) {
    suspend fun retryPendingTokenRegistration() {
        val token = storedPushToken(context)
        if (token == null) {
            Log.i("FlowXPush", "No stored FCM token; nothing to register")
            return
        }
        uploadPushToken(context, token)
    }
}

internal fun storedPushToken(context: Context): String? =
    context.getSharedPreferences("flowx_push", Context.MODE_PRIVATE)
        .getString("fcm_registration_token", null)
        ?.trim()
        ?.takeIf { it.isNotEmpty() }

/** Keeps the fetched token, then uploads it on the IO dispatcher. */
internal fun onFcmToken(context: Context, scope: CoroutineScope, token: String) {
    Log.i("FlowXPush", "FCM token fetched len=${token.length}")
    context.getSharedPreferences("flowx_push", Context.MODE_PRIVATE)
        .edit()
        .putString("fcm_registration_token", token)
        .apply()
    scope.launch(Dispatchers.IO) { uploadPushToken(context, token) }
}

internal fun onFcmTokenFailure(error: Exception) {
    Log.e("FlowXPush", "FCM token fetch failed: ${error.message}", error)
}

internal fun onFcmTokenCanceled() {
    Log.w("FlowXPush", "FCM token fetch canceled")
}

internal fun onFcmTokenComplete(task: Task<String>) {
    Log.i("FlowXPush", "FCM token fetch complete, success=${task.isSuccessful}")
}

/** A failed upload is logged only; the token stays stored for the next retry. */
internal suspend fun uploadPushToken(context: Context, token: String) {
    runCatching {
        AppContainer.getInstance(context.applicationContext).dataStore
            .registerPushToken(ServicePushTokenRequestDto(token, "android"))
    }.onSuccess {
        Log.i("FlowXPush", "FCM token registered")
    }.onFailure { error ->
        Log.w("FlowXPush", "FCM token registration failed: ${error.message}")
    }
}
