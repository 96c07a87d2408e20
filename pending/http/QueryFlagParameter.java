/*
 * Adds the argument's string form as a query name with a null value, and skips null arguments.
 */
package http;

public final class QueryFlagParameter extends ParameterHandler {
    public final boolean encoded;

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        if (object == null) {
            return;
        }
        requestBuilder.addQueryParam(object.toString(), null, this.encoded);
    }

    public QueryFlagParameter(boolean encoded) {
        this.encoded = encoded;
    }
}
