/*
 * Bridges Compose's DisposableEffect and the Android lifecycle. When invoked as an effect body, it
 * builds a ResumeObserver from the held states and services and registers it with the owner's
 * lifecycle. It returns a disposal that unregisters that same instance when the effect leaves
 * composition or restarts.
 */
package app.about

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.support.SupportUtils
import kotlinx.coroutines.CoroutineScope

class ObserverDisposableEffect(
    private val lifecycleOwner: LifecycleOwner,
    private val scope: CoroutineScope,
    private val userId: MutableState<String?>,
    private val paying: MutableState<Boolean>,
    private val status: MutableState<Int>,
    private val error: MutableState<String?>,
    private val isTrial: Boolean,
    private val onBack: () -> Unit,
    private val services: SupportUtils,
    private val loading: MutableState<Boolean>,
    private val catalog: MutableState<List<String>>,
    private val me: MutableState<String?>,
    private val selectedPlanId: MutableState<String?>
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = ResumeObserver(scope, userId, paying, status, error, isTrial, onBack, services, loading, catalog, me, selectedPlanId)
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removing the exact instance added above stops resume handling, and the observer's hold
        // on the states, once the effect is disposed.
        return disposableEffectScope.onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
