/*
 * Converts a named argument with STRING_BODY and adds it as a request header under that name. Null
 * arguments or null conversions add nothing.
 */
package http;

import java.util.Objects;

public final class QueryParameter
extends ParameterHandler {
    public final String name;
    public final BodyConverter converter;

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        if (object == null) {
            return;
        }
        Object obj = this.converter.convert(object);
        if (obj == null) {
            return;
        }
        // The value goes to addHeader, not to a query method.
        requestBuilder.addHeader(this.name, (String)obj);
    }

    public QueryParameter(String name) {
        BodyConverter bodyConverter = BodyConverter.STRING_BODY;
        // Null names are rejected at construction.
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.converter = bodyConverter;
    }
}
