package u0

// u0 = material3 internals: s_2 = AnchoredDragScope (its dragTo statics), j0_2 = the accessibility
// state Listener's Api33Impl (compiled form: statics).
import android.view.accessibility.AccessibilityManager
import androidx.compose.material3.internal.AnchoredDragScope

internal object s_2 {
    /** dragTo(scope, offset) with lastKnownVelocity at its default (0f). */
    @JvmStatic
    fun a(scope: AnchoredDragScope, offset: Float) = scope.dragTo(offset)
}

object j0_2 {
    /** Api33Impl.removeAccessibilityServicesStateChangeListener(manager, listener) */
    @JvmStatic
    fun b(manager: AccessibilityManager, listener: AccessibilityManager.AccessibilityServicesStateChangeListener) {
        manager.removeAccessibilityServicesStateChangeListener(listener)
    }
}
