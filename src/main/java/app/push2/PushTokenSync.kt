/*
 * Does nothing unless the auth state reports a signed-in user. It then initialises Firebase when
 * no app exists yet and starts an FCM token request whose outcome is handled by the onFcmToken
 * callbacks. Finally it uploads the token already saved in preferences on the IO dispatcher. The
 * token request is not awaited, so the upload uses whatever token was stored earlier, not the one
 * just requested.
 */
package app.push2

import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import app.auth.AuthUiState as AuthState
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Once signed in: makes sure Firebase is initialised, requests the FCM token and
 * syncs the token stored in preferences.
 */
internal suspend fun fetchPushToken(
    context: Context,
    authState: State<AuthState>,
    scope: CoroutineScope
) {
    if (!authState.value.isAuthenticated) return

    Log.i("FlowXPush", "Auth=true, start FCM token fetch")

    val apps: List<FirebaseApp> = FirebaseApp.getApps(context)
    Log.i("FlowXPush", "Firebase apps before init: ${apps.size}")
    if (apps.isEmpty()) {
        // An initialisation failure is only logged, and the token request below is still
        // attempted.
        runCatching { FirebaseApp.initializeApp(context) }
            .onSuccess { app ->
                Log.i("FlowXPush", "FirebaseApp.initializeApp result: ${app?.name ?: "null"}")
            }
            .onFailure { error ->
                Log.e("FlowXPush", "FirebaseApp.initializeApp failed: ${error.message}", error)
            }
    }

    // Any exception thrown while starting the request is dropped without logging, and the
    // stored-token sync still runs.
    runCatching {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onFcmToken(context, scope, token) }
            .addOnFailureListener { error -> onFcmTokenFailure(error) }
            .addOnCanceledListener { onFcmTokenCanceled() }
            .addOnCompleteListener { task -> onFcmTokenComplete(task) }
    }

    // A missing or whitespace-only value becomes null, and "  abc " becomes "abc".
    val storedToken = context.getSharedPreferences("flowx_push", Context.MODE_PRIVATE)
        .getString("fcm_registration_token", null)
        ?.trim()
        ?.takeIf { !it.isBlank() }
    if (storedToken != null) {
        withContext(Dispatchers.IO) { uploadPushToken(context, storedToken) }
    } else {
        Log.w("FlowXPush", "No stored FCM token; skip sync")
    }
}
