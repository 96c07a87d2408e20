package viewcompat

import android.view.KeyEvent
import android.view.View
import androidx.core.view.ViewCompat
import java.lang.reflect.InvocationTargetException

/**
 * viewcompat.ViewCompatHelper = ViewCompat's package-private statics, reached by reflection:
 * animatorMap = sViewPropertyAnimatorMap (null until an animator was made), and
 * dispatchUnhandledKeyEventBeforeCallback.
 */
object ViewCompatHelper {
    @JvmStatic
    val animatorMap: java.util.WeakHashMap<*, *>?
        get() = ViewCompat::class.java.getDeclaredField("sViewPropertyAnimatorMap").apply { isAccessible = true }.get(null)
            as java.util.WeakHashMap<*, *>?

    private val beforeCallback by lazy {
        ViewCompat::class.java.getDeclaredMethod("dispatchUnhandledKeyEventBeforeCallback", View::class.java, KeyEvent::class.java)
            .apply { isAccessible = true }
    }

    @JvmStatic
    fun dispatchUnhandledKeyEventBeforeCallback(view: View?, event: KeyEvent): Boolean = try {
        beforeCallback.invoke(null, view, event) as Boolean
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}
