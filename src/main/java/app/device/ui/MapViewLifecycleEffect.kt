/*
 * Builds the disposable-effect result that ties a lifecycle observer to a lifecycle owner. Kind 0
 * registers an observer built around the given state. Any other kind observes the map view held in
 * that state and returns a result that holds the owner, the observer and the view.
 */
package app.device.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.ObserverEffectResult
import app.lifecycle.LifecycleObserverAdapter
import app.map.MapViewEffectResult
import app.map.NoMapEffectResult
import com.yandex.mapkit.mapview.MapView

public class MapViewLifecycleEffect(
    public val lifecycleOwner: LifecycleOwner,
    public val state: MutableState<*>,
    public val kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = when (this.kind) {
        0 -> {
            val observer = LifecycleObserverAdapter(1, this.state)
            this.lifecycleOwner.lifecycle.addObserver(observer)
            ObserverEffectResult(1, this.lifecycleOwner, observer)
        }
        else -> {
            // The state must hold a MapView or null; any other value throws at the cast.
            val mapView = this.state.value as MapView?
            if (mapView == null) {
                // With no map view yet, no observer is registered.
                NoMapEffectResult(1)
            } else {
                val observer = LifecycleObserverAdapter(2, mapView)
                this.lifecycleOwner.lifecycle.addObserver(observer)
                // The observer misses the start event if the owner is already started.
                if (this.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    mapView.onStart()
                }
                MapViewEffectResult(this.lifecycleOwner, observer, mapView, 1)
            }
        }
    }
}
