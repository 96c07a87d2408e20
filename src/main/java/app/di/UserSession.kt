package app.di

import app.push2.PushNotificationManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The signed-in user's session as the activity resumes: refresh reloads the profile (auth/me), sync
 * registers the stored push token again. Both do nothing while signed out, and a failure is only
 * dropped, since the next resume tries again.
 */
class UserSession(private val container: AppContainer) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private fun signedIn(): Boolean = !container.sessionManager.getAccessToken().isNullOrBlank()

    fun refresh() {
        if (!signedIn()) return
        scope.launch {
            container.refreshProfile()
        }
    }

    fun sync() {
        if (!signedIn()) return
        scope.launch {
            runCatching { PushNotificationManager(container.appContext).retryPendingTokenRegistration() }
        }
    }
}
