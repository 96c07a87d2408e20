package j2

import androidx.compose.ui.platform.InfiniteAnimationPolicy
import kotlin.coroutines.CoroutineContext

/** j2.f2 = ui.platform InfiniteAnimationPolicy; a = its context key. */
object f2 {
    @JvmField
    val a: CoroutineContext.Key<InfiniteAnimationPolicy> = InfiniteAnimationPolicy.Key
}
