/*
 * Stateless handler, shared as INSTANCE, that appends a non-null Part argument to the parts list
 * of the builder's ExecutorHost. A null argument adds nothing.
 */
package http;

import java.util.ArrayList;

import app.http.ExecutorHost;
import app.http.Part;

public final class PartListParameter extends ParameterHandler {
    public static final PartListParameter INSTANCE;

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        // Any other argument type fails this cast.
        Part part = (Part)object;
        if (part != null) {
            ExecutorHost multipart = requestBuilder.executorHost;
            ((ArrayList) multipart.parts).add(part);
        }
    }

    static {
        PartListParameter partListParameter = new PartListParameter();
        INSTANCE = partListParameter;
    }
}
