package v

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RememberObserver
import kotlinx.coroutines.CoroutineScope

// androidx.compose.animation.core under R8 names.

/** AnimationSpec factories: q = tween(durationMillis, delayMillis, easing) through its $default form. */
object d_2 {
    @JvmStatic fun <T> q(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}

/** Easings: a = FastOutSlowInEasing. */
object d0_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
}

/** R8 outlines: b = data-class hash step for an Int field; d = the remembered scope holder of rememberCoroutineScope. */
object g_2 {
    @JvmStatic fun b(value: Int, hash: Int, multiplier: Int): Int = (hash + Integer.hashCode(value)) * multiplier

    @JvmStatic fun d(scope: CoroutineScope, composer: Composer): RememberObserver {
        val holder = androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(holder)
        return holder
    }
}
