// l9.x_2 = com.google.android.gms.common.internal.Preconditions (argument order as R8 left it).
package l9;

import com.google.android.gms.common.internal.Preconditions;

public final class x_2 {
    private x_2() {}

    public static <T> T h(T reference, Object message) {
        return Preconditions.checkNotNull(reference, message);
    }

    public static void a(Object message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void f(String message) {
        Preconditions.checkNotMainThread(message);
    }

    public static void e() {
        Preconditions.checkNotGoogleApiHandlerThread();
    }
}
