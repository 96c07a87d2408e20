package app.lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

// app.lambdas.ComposableBlocks.remember = rememberComposableLambda(key, tracked = true, block).
object ComposableBlocks {
    @JvmStatic fun remember(key: Int, block: Any, composer: Composer): ComposableLambda =
        ComposableBlocksJ.remember(key, block, composer)
}
