/*
 * Accepts or rejects an application, reloads the screen data, and reports the outcome in a status
 * string, with a loading flag set around the work.
 */
package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun SubmitRequestLambda(
    isLoading: MutableState<Boolean>,
    isActor: Boolean,
    session: ServiceClient,
    applicationId: String,
    scope: CoroutineScope,
    requests: MutableState<Any?>,
    history: MutableState<Any?>,
    details: MutableState<Any?>,
    reviews: MutableState<Any?>,
    counters: MutableState<Any?>,
    extra: MutableState<Any?>,
    status: MutableState<String?>,
) {
    isLoading.value = true
    runCatching {
        // isActor picks both the server call and the status message.
        if (isActor) {
            session.accept(applicationId)
        } else {
            session.reject(applicationId)
        }
        // Reload the screen data after the request has been handled.
        reloadRequests(scope, requests, session, applicationId, history, details, reviews, counters, extra)
        // Set only after the reload returns, so a failed reload shows the failure message instead.
        status.value =
            if (isActor)
                "Заявка принята"
            else
                "Заявка отклонена"
    }.onFailure {
        if (it is CancellationException) {
            // runCatching also catches cancellation, so the flag is reset here because rethrowing
            // skips the final reset.
            isLoading.value = false
            throw it
        }
        status.value =
            "Не удалось выполнить действие"
    }
    isLoading.value = false
}
