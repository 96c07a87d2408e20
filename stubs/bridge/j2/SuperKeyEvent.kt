package j2

import android.view.KeyEvent
import androidx.compose.ui.platform.AndroidComposeView
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * AndroidComposeView's super.dispatchKeyEvent(event) (the fallback that dispatchKeyEvent hands to the
 * focus owner), reached through its public static accessor; the accessor's name is pinned to compose-ui 1.7.6.
 */
internal object SuperKeyEvent {
    private val superDispatch = MethodHandles.publicLookup().findStatic(
        AndroidComposeView::class.java,
        "access\$dispatchKeyEvent\$s408734394",
        MethodType.methodType(Boolean::class.javaPrimitiveType, AndroidComposeView::class.java, KeyEvent::class.java),
    )

    @JvmStatic
    fun dispatch(view: AndroidComposeView, event: KeyEvent): Boolean = superDispatch.invoke(view, event) as Boolean
}
