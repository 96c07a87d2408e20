package app.data.network;

import app.http.Interceptor;
import app.http.LocalStorage;
import app.http.Request;
import app.logging.AppLogger;
import pipeline.Chain;

public final class LoggingInterceptor implements Interceptor {
    @Override
    public final LocalStorage intercept(Chain chain) {
        Request request = (Request) chain.request;
        // The log strings are only built when debug logging is on.
        if (AppLogger.isDebugEnabled()) {
            AppLogger.debug("Network", "\u2192 " + request.method + " " + request.url);
        }
        // If proceed throws, the request line is logged but no response line follows.
        LocalStorage response = chain.proceed(request);
        if (AppLogger.isDebugEnabled()) {
            AppLogger.debug("Network", "\u2190 " + response.code + " " + request.url);
        }
        return response;
    }
}
