package functions;

/** functions.Function2 = kotlin.jvm.functions.Function2 over Object, as the compiled coroutine bodies implement it raw. */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
