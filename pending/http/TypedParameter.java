/*
 * Writes each argument, tagged with the configured class, to the builder's serializer; null
 * arguments are passed along as well.
 */
package http;

public final class TypedParameter
extends ParameterHandler {
    public final Class type;

    @Override
    public final void apply(RequestBuilder requestBuilder, Object object) {
        Class<?> tagType = this.type;
        requestBuilder.serializer.write(tagType, object);
    }

    public TypedParameter(Class clazz) {
        this.type = clazz;
    }
}
