package popup

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** popup.HostDisposer = Dialog's DisposableEffect: shows the dialog, and dismisses and disposes it on leaving. */
class HostDisposer(
    private val host: HostWindow,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        host.show()
        return object : DisposableEffectResult {
            override fun dispose() {
                host.dismiss()
                host.disposeComposition()
            }
        }
    }
}
