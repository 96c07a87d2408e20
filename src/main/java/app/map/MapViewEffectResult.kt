package app.map

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView

/** The map view's lifecycle effect ends: its observer leaves the owner and the map stops. */
class MapViewEffectResult(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver,
    private val mapView: MapView,
    private val kind: Int,
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
        mapView.onStop()
    }
}
