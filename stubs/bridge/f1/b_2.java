package f1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * f1.b_2 = ComposableLambdaKt in compiled form (tracked is always true there):
 * b = rememberComposableLambda(key, true, block, composer, changed), d = composableLambda(composer, key, true, block).
 */
public final class b_2 {
    private b_2() {}

    public static ComposableLambda b(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static ComposableLambda d(int key, Object block, Composer composer) {
        return ComposableLambdaKt.composableLambda(composer, key, true, block);
    }
}
