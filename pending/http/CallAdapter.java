/*
 * Turns a CallWrapper into some other return value and reports the response type it works with.
 */
package http;

import java.lang.reflect.Type;

public interface CallAdapter {
    public Object adapt(CallWrapper call);

    public Type responseType();
}
