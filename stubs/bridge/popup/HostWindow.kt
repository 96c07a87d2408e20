package popup

import android.app.Dialog
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import java.util.UUID

/**
 * popup.HostWindow = compose ui's DialogWrapper (private there, so reached by reflection) as
 * Dialog(onDismissRequest, properties, content) drives it: [hostView] is its DialogLayout, filled
 * with the parent composition and the content, and composed by createComposition().
 */
class HostWindow(
    onDismissRequest: () -> Unit,
    properties: DialogProperties?,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: Density,
    dialogId: UUID,
) {
    private val wrapper: Dialog = wrapperClass.getConstructor(
        Function0::class.java, DialogProperties::class.java, View::class.java,
        LayoutDirection::class.java, Density::class.java, UUID::class.java,
    ).newInstance(onDismissRequest, properties ?: DialogProperties(), composeView, layoutDirection, density, dialogId) as Dialog

    val hostView = HostView()

    fun show() = wrapper.show()

    fun dismiss() = wrapper.dismiss()

    fun disposeComposition() {
        wrapperClass.getMethod("disposeComposition").invoke(wrapper)
    }

    fun updateParameters(onDismissRequest: () -> Unit, properties: DialogProperties?, layoutDirection: LayoutDirection) {
        wrapperClass.getMethod("updateParameters", Function0::class.java, DialogProperties::class.java, LayoutDirection::class.java)
            .invoke(wrapper, onDismissRequest, properties ?: DialogProperties(), layoutDirection)
    }

    /** The dialog's content view: the parent composition and content it is composed with. */
    inner class HostView {
        private var parent: CompositionContext? = null
        val contentState: MutableState<Any?> = mutableStateOf(null)
        var readyToCompose = false

        fun setParentCompositionContext(parent: CompositionContext?) {
            this.parent = parent
        }

        fun createComposition() {
            if (!readyToCompose) return
            wrapperClass.getMethod("setContent", CompositionContext::class.java, Function2::class.java)
                .invoke(wrapper, checkNotNull(parent) { "No parent composition context" }, contentState.value as (Composer, Int) -> Unit)
        }
    }

    private companion object {
        val wrapperClass: Class<*> = Class.forName("androidx.compose.ui.window.DialogWrapper")
    }
}
