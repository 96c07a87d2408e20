package app.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Java caller of the compiled rememberComposableLambda (a composable, so Kotlin cannot call it here). */
final class ComposableBlocksJ {
    private ComposableBlocksJ() {}

    static ComposableLambda remember(int key, Object block, Composer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }
}
