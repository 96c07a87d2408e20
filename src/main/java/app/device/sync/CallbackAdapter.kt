/*
 * Receives flow emissions and routes each one by kind. Kind 0 selects tab 0 on a non-blank string.
 * Kind 1 passes the value as a Float to the target's handler. Kind 2 starts stylus handwriting on
 * API 34 and later. Any other kind writes the value into a shared object reference before
 * throwing, so whoever holds that reference can read the value.
 */
package app.device.sync

import android.os.Build
import android.view.View
import androidx.compose.foundation.text.input.internal.Api34StartStylusHandwriting
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.runtime.MutableIntState
import handlers.k2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class CallbackAdapter(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A null or blank string leaves the tab unchanged.
                val s = value as String?
                if (s != null && !s.isBlank()) {
                    TabScreen.setSelectedTab(target as MutableIntState, 0)
                }
            }
            1 -> {
                (target as k2).a.h((value as Number).toFloat())
            }
            2 -> {
                val p = target as InputMethodManagerImpl
                // Below API 34 this kind does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    Api34StartStylusHandwriting.a.a(p.g(), p.b)
                }
            }
            else -> {
                val ref = target as Ref.ObjectRef<Any?>
                ref.element = value
                throw mg.a_2(this)
            }
        }
    }
}
