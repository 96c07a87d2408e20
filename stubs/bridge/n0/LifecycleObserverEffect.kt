// n0.e0_2.b (R8-merged statics) in compiled form: while in composition the owner's lifecycle events go
// to handler; when it leaves, the observer is removed and action runs. Its restart lambda is
// chat.SalesScreenLambda kind 13 (owner, handler, action).
package n0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
internal fun LifecycleObserverEffect(owner: LifecycleOwner, handler: (Any?) -> Unit, action: () -> Unit) {
    val currentHandler by rememberUpdatedState(handler)
    val currentAction by rememberUpdatedState(action)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> currentHandler(event) }
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
            currentAction()
        }
    }
}

private val lifecycleObserverEffect: @Composable (LifecycleOwner, (Any?) -> Unit, () -> Unit) -> Unit = ::LifecycleObserverEffect

object LifecycleObserverEffects {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun call(owner: LifecycleOwner, handler: (Any?) -> Unit, action: () -> Unit, composer: Composer, changed: Int) =
        (lifecycleObserverEffect as (LifecycleOwner, (Any?) -> Unit, () -> Unit, Composer, Int) -> Unit)(owner, handler, action, composer, changed)
}
