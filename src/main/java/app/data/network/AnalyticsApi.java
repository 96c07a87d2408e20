/*
 * Retrofit endpoint that posts a push-broadcast analytics body as JSON and completes with Unit
 * when run as a suspend call.
 */
package app.data.network;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AnalyticsApi {

    @POST("push/broadcast-analytics")
    @Headers({"Content-Type: application/json", "x-use-jwt: true"})
    Object broadcastAnalytics(@Body PushBroadcastAnalyticsBody pushBroadcastAnalyticsBody, Continuation<? super Unit> continuation);
}
