package a2;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import java.util.Iterator;
import kotlin.jvm.functions.Function3;

/**
 * a2.a_2 = R8 outlines (code sequences R8 moved into shared static methods): group steps of the
 * composer, string building, and the throw left where an interface had no implementation.
 */
public final class a_2 {
    private a_2() {}

    private static void end(Composer composer, boolean isNode) {
        if (isNode) composer.endNode(); else composer.endReplaceGroup();
    }

    /** Ends the open group, starts a replace group with key and returns its remembered value. */
    public static Object i(Composer composer, boolean isNode, int key) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }

    /** Ends the open group, starts a replace group with key and returns state.getValue(). */
    public static Object j(Composer composer, boolean isNode, int key, State<?> state) {
        end(composer, isNode);
        composer.startReplaceGroup(key);
        return state.getValue();
    }

    /** Box body: content(BoxScope, composer, changed), then ends the layout node. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void w(int changed, Object content, Composer composer, boolean isNode) {
        ((Function3) content).invoke(BoxScopeInstance.INSTANCE, composer, changed);
        end(composer, isNode);
    }

    /** Where R8 removed an interface with no implementation: takes the element, then throws. */
    public static ClassCastException f(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static String k(Object value, String suffix) {
        return value + suffix;
    }

    public static String l(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String n(String a, String b, String c) {
        return a + b + c;
    }

    public static StringBuilder s(String a, Object b, String c, Object d, String e) {
        StringBuilder sb = new StringBuilder();
        sb.append(a).append(b).append(c).append(d).append(e);
        return sb;
    }

    public static String q(StringBuilder sb, String a, String b) {
        sb.append(a).append(b);
        return sb.toString();
    }
}
