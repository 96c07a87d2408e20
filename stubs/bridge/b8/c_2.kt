package b8

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.runtime.DisposableEffectResult

/**
 * b8.c_2(kind, target): the onDispose results of two DisposableEffects. Kind 4 unregisters the
 * launcher of rememberLauncherForActivityResult; any other kind (10) disposes a popup's
 * composition and removes its window.
 */
class c_2(private val kind: Int, private val target: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4 -> (target as ActivityResultLauncherHolder<*>).unregister()
            else -> {
                val popup = target as androidx.compose.ui.window.PopupLayout
                popup.disposeComposition()
                popup.dismiss()
            }
        }
    }
}
