/*
 * Applies one method argument to a RequestBuilder, and kind chooses how. Kind 0 takes a Map of
 * header names to values, kind 1 takes an ArrayHolder whose headers are copied into the builder,
 * and other kinds store the value as the relative URL. Each kind rejects a null argument with an
 * error built from the method and parameter index, so the message points at that parameter.
 */
package http;

import java.lang.reflect.Method;
import java.util.Map;

import app.http.ArrayHolder;
import app.http.PathBuilder;
import text.FormatUtils;

public final class HeaderParameter extends ParameterHandler {
    // kind 0: header map, 1: headers object, any other kind: @Url value
    public final int kind;
    public final Method method;
    /**
     * Parameter position, used only in error messages.
     */
    public final int index;

    public HeaderParameter(Method method, int index, int kind) {
        this.kind = kind;
        this.method = method;
        this.index = index;
    }

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        switch (this.kind) {
            case 0: {
                Map<?, ?> map = (Map<?, ?>)object;
                int n = this.index;
                Method method = this.method;
                if (map == null) {
                    throw ParameterHandler.parameterError(method, n, "Header map was null.", new Object[0]);
                }
                // Headers are added in map iteration order. An entry that fails a check throws
                // after earlier entries were already added to the builder.
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    // A non-String key fails this cast with ClassCastException.
                    String key = (String)entry.getKey();
                    if (key == null) {
                        throw ParameterHandler.parameterError(method, n, "Header map contained null key.", new Object[0]);
                    }
                    Object value = entry.getValue();
                    if (value == null) {
                        throw ParameterHandler.parameterError(method, n, FormatUtils.concat("Header map contained null value for key '", key, "'."), new Object[0]);
                    }
                    // Values are converted with toString, so an Integer 5 becomes the header value
                    // "5".
                    requestBuilder.addHeader(key, value.toString());
                }
                return;
            }
            case 1: {
                ArrayHolder headers = (ArrayHolder)object;
                if (headers == null) {
                    Object[] objectArray = new Object[]{};
                    throw ParameterHandler.parameterError(this.method, this.index, "Headers parameter must not be null.", objectArray);
                }
                PathBuilder builder = requestBuilder.headers;
                // Copies name and value pairs in index order from 0 to size - 1.
                int size = headers.size();
                for (int i = 0; i < size; i++) {
                    builder.add(headers.name(i), headers.value(i));
                }
                return;
            }
            default: {
                if (object == null) {
                    throw ParameterHandler.parameterError(this.method, this.index, "@Url parameter is null.", new Object[0]);
                }
                // Overwrites any relative URL set earlier, so the last @Url handler applied wins.
                requestBuilder.relativeUrl = object.toString();
                return;
            }
        }
    }
}
