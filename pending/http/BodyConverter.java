/*
 * Converts a response body or value according to kind, and each kind has one shared instance.
 * Kinds 5 and 4 close the ResponseBody and return null or Unit.INSTANCE. Kinds 3 and 2 return the
 * object unchanged. Kind 1 copies the body into memory. Kind 0 and any unlisted kind return
 * toString().
 */
package http;

import app.http.MediaType;
import app.http.RealResponseBody;
import app.http.ResponseBody;
import base.Unit;
import bytes.Buffer;

public final class BodyConverter implements Converter {
    public static final BodyConverter STRING_BODY = new BodyConverter(0);
    public static final BodyConverter BUFFERED_BODY = new BodyConverter(1);
    public static final BodyConverter IDENTITY_BODY = new BodyConverter(2);
    public static final BodyConverter RAW_BODY = new BodyConverter(3);
    public static final BodyConverter UNIT_BODY = new BodyConverter(4);
    public static final BodyConverter NULL_BODY = new BodyConverter(5);
    public final int kind;

    public BodyConverter(int n) {
        this.kind = n;
    }

    @Override
    public final Object convert(Object object) {
        switch (this.kind) {
            // The content is discarded, so the body is closed before returning.
            case 5: {
                ((ResponseBody)object).close();
                return null;
            }
            case 4: {
                ((ResponseBody)object).close();
                return Unit.INSTANCE;
            }
            case 3: {
                return object;
            }
            case 2: {
                return object;
            }
            case 1: {
                ResponseBody responseBody = (ResponseBody)object;
                try {
                    // read the whole body into memory so it can outlive the connection
                    Buffer buffer = new Buffer();
                    responseBody.source().readAll(buffer);
                    MediaType mediaType = responseBody.contentType();
                    long contentLength = responseBody.contentLength();
                    // The copy keeps the original content type and length, so readers still see
                    // them after the source is closed.
                    return new RealResponseBody(mediaType, contentLength, buffer, 0);
                }
                finally {
                    // Runs in finally, so the original body is closed even when reading throws.
                    responseBody.close();
                }
            }
        }
        // Reached for kind 0 (STRING_BODY) and any unlisted kind; a null object throws
        // NullPointerException here.
        return object.toString();
    }
}
