/*
 * Platform variant for Dalvik whose callbackExecutor builds a new DispatchExecutor(4) on every
 * call.
 */
package http;

import java.util.concurrent.Executor;

import executors.DispatchExecutor;

public final class AndroidPlatform extends Platform {
    @Override
    public final Executor callbackExecutor() {
        return new DispatchExecutor(4);
    }
}
