/*
 * Supplies the built-in converters. Response converters are matched by type: ResponseBody gets
 * RAW_BODY when @Streaming is present and BUFFERED_BODY otherwise, Void gets NULL_BODY, and Unit
 * gets UNIT_BODY only while optionalTypeAvailable is true. The request converter passes through
 * any RequestBody subtype. Returning null means this factory has no converter for the type.
 */
package http;

import annotation.Streaming;
import app.http.RequestBody;
import app.http.ResponseBody;
import base.Unit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class BuiltInConverterFactory extends ConverterFactory {
    /**
     * Starts false, so the Unit branch runs only after something sets it true.
     */
    public boolean optionalTypeAvailable;

    @Override
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArray, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            if (ParameterHandler.hasAnnotation(annotationArray, Streaming.class)) {
                return BodyConverter.RAW_BODY;
            }
            return BodyConverter.BUFFERED_BODY;
        }
        Class clazz = Void.class;
        if (type == clazz) {
            return BodyConverter.NULL_BODY;
        }
        if (this.optionalTypeAvailable) {
            try {
                Class clazz2 = Unit.class;
                if (type == clazz2) {
                    return BodyConverter.UNIT_BODY;
                }
            }
            catch (NoClassDefFoundError noClassDefFoundError) {
                // If Unit cannot be loaded, skip this branch on later calls and fall through to
                // null.
                this.optionalTypeAvailable = false;
            }
        }
        return null;
    }

    @Override
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArray, Annotation[] annotationArray2, Retrofit retrofit) {
        // Assignability is checked against the raw class of the type.
        Class clazz = ParameterHandler.rawType(type);
        Class clazz2 = RequestBody.class;
        if (clazz2.isAssignableFrom(clazz)) {
            return BodyConverter.IDENTITY_BODY;
        }
        return null;
    }
}
