/*
 * OkHttp interceptor that logs each request's method and URL before sending it, then the status
 * code with the URL once the response arrives. The response is passed through unchanged.
 */
package app.data.network;

import app.logging.AppLogger;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        if (AppLogger.isDebugEnabled()) {
            AppLogger.debug("Network", "\u2192 " + request.method() + " " + request.url());
        }
        // If proceed throws, the exception propagates and no response line is logged.
        Response response = chain.proceed(request);
        if (AppLogger.isDebugEnabled()) {
            AppLogger.debug("Network", "\u2190 " + response.code() + " " + request.url());
        }
        return response;
    }
}
