package app.chat

import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import kotlinx.coroutines.CoroutineScope

/**
 * After the engineer answered request [orderId] (SubmitRequestLambda): the engineer's orders go to
 * [requests] and the request as it is now to [details]; the other states keep what they show.
 */
internal suspend fun reloadRequests(
    scope: CoroutineScope,
    requests: MutableState<Any?>,
    session: ServiceClient,
    orderId: String,
    history: MutableState<Any?>,
    details: MutableState<Any?>,
    reviews: MutableState<Any?>,
    counters: MutableState<Any?>,
    extra: MutableState<Any?>,
) {
    requests.value = session.api.orders()
    details.value = session.getBookingDetail(orderId)
}
