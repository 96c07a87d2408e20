package app.lifecycle

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.mapkit.mapview.MapView

/** Lifecycle events handed on: kind 1 into a state (the last event), kind 2 to a map view's start and stop. */
class LifecycleObserverAdapter(private val kind: Int, private val target: Any?) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            1 -> (target as MutableState<Any?>).value = event
            else -> when (event) {
                Lifecycle.Event.ON_START -> (target as MapView).onStart()
                Lifecycle.Event.ON_STOP -> (target as MapView).onStop()
                else -> Unit
            }
        }
    }
}
