package app.ui

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.navigation.compose.ComposeNavigator

/**
 * The onDispose part of several DisposableEffects, chosen by [kind]:
 * 0 the window insets holder loses a user and drops its listeners after the last one,
 * 3 the navigator completes the transitions of the entries still visible,
 * 4 the lazy list's saveable state holder takes the key back as previously composed,
 * 5 the back callback is removed from its dispatcher.
 */
class DisposeAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : DisposableEffectResult {

    constructor(kind: Int, first: Any?) : this(kind, first, null)

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> (first as WindowInsetsHolder).decrementAccessors(second as View)
            3 -> {
                val visibleEntries = (first as State<Any?>).value as List<*>
                val navigator = second as ComposeNavigator
                for (entry in visibleEntries) {
                    navigator.onTransitionComplete(entry as androidx.navigation.NavBackStackEntry)
                }
            }
            4 -> (first as e0.z0_2).c.add(second as Any)
            5 -> (first as d.d_2).remove()
            else -> throw IllegalArgumentException("Unknown dispose kind $kind")
        }
    }
}
