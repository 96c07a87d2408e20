/*
 * Adds one named value to the request, as a form field for kind 0 or a query parameter for other
 * kinds, after converting it with STRING_BODY. Null arguments and null conversions are skipped
 * without error, so an optional value simply leaves the field out.
 */
package http;

import java.util.Objects;

public final class NamedFieldHandler extends ParameterHandler {
    // kind 0 adds a form field, any other kind a query parameter
    public final int kind;
    public final String name;
    public final BodyConverter converter;
    /**
     * Passed unchanged to the builder with each field or parameter.
     */
    public final boolean encoded;

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        switch (this.kind) {
            case 0: {
                if (object == null) {
                    return;
                }
                // STRING_BODY returns toString(), so 42 becomes "42" and the String cast below
                // holds.
                Object obj = this.converter.convert(object);
                if (obj == null) {
                    return;
                }
                requestBuilder.addFormField(this.name, (String)obj, this.encoded);
                return;
            }
            default: {
                if (object == null) {
                    return;
                }
                Object obj = this.converter.convert(object);
                if (obj == null) {
                    return;
                }
                requestBuilder.addQueryParam(this.name, (String)obj, this.encoded);
                return;
            }
        }
    }

    public NamedFieldHandler(String name, int kind, boolean encoded) {
        this.kind = kind;
        BodyConverter bodyConverter = BodyConverter.STRING_BODY;
        // A null name fails with NullPointerException at construction, not when a request is
        // built.
        Objects.requireNonNull(name, "name == null");
        this.name = name;
        this.converter = bodyConverter;
        this.encoded = encoded;
    }
}
