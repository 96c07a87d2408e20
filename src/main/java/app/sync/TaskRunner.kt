package app.sync

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.data.dto.ServicePushTokenRequestDto
import app.di.AppContainer
import app.push2.storedPushToken
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Queues background jobs with WorkManager. */
class TaskRunner(private val context: Context) {
    /**
     * Registers the stored FCM token with the backend once a network is available. A newer token
     * replaces a registration that is still waiting.
     */
    fun enqueueTokenRegister() {
        val request = OneTimeWorkRequestBuilder<TokenRegisterWorker>()
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context.applicationContext)
            .enqueueUniqueWork("flowx_push_token_register", ExistingWorkPolicy.REPLACE, request)
    }
}

/** Uploads the stored token; a network failure is retried later, a refused upload is not. */
class TokenRegisterWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val token = storedPushToken(applicationContext) ?: return Result.success()
        return try {
            AppContainer.getInstance(applicationContext).dataStore
                .registerPushToken(ServicePushTokenRequestDto(token, "android"))
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        } catch (e: retrofit2.HttpException) {
            Result.failure()
        }
    }
}
