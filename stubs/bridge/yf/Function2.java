package yf;

/** kotlin.jvm.functions.Function2 as the product's Java suspend lambdas name it (raw). */
public interface Function2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
