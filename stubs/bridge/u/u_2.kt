package u

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// u.u_2 = LifecycleEventEffect's DisposableEffect body (kind 3): while composed, the latest handler in
// handlerState runs on each occurrence of event on the owner's lifecycle.
class u_2(
    private val owner: LifecycleOwner?,
    private val event: Lifecycle.Event,
    private val handlerState: State<*>,
    private val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val lifecycle = requireNotNull(owner) { "LifecycleEventEffect needs a LifecycleOwner" }.lifecycle
        val observer = LifecycleEventObserver { _, current ->
            if (current == event) {
                @Suppress("UNCHECKED_CAST")
                (handlerState.value as () -> Unit).invoke()
            }
        }
        lifecycle.addObserver(observer)
        return object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
