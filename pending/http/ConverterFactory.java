/*
 * Base for factories that choose converters by type and annotations; a null result means this
 * factory offers none.
 */
package http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    /**
     * By default there is no request converter.
     */
    public Converter requestBodyConverter(Type type, Annotation[] annotationArray, Annotation[] annotationArray2, Retrofit retrofit) {
        return null;
    }

    public abstract Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit);
}
