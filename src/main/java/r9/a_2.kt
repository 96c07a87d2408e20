package r9

import android.view.View
import androidx.customview.poolingcontainer.PoolingContainerListener
import app.ui.compose2.ComposeHelpers
import com.garvabex.app.data.device.DeviceWizardConfigDto

/**
 * r9.a_2, a merged facade:
 * - defaultWizardConfig(): the built-in wizard configuration that the wizard shows until the server's arrives.
 * - poolingContainerListenerHolder(view) = androidx.customview.poolingcontainer.PoolingContainer's private
 *   getPoolingContainerListenerHolder(view); the holder's listeners is the listener list that
 *   removePoolingContainerListener edits. The holder is package-private, so it is read by reflection
 *   and handed out as [Holder] around the real list.
 */
object a_2 {
    @JvmStatic
    fun defaultWizardConfig(): DeviceWizardConfigDto = ComposeHelpers.defaultWizardConfig()

    class Holder(@JvmField val listeners: MutableList<PoolingContainerListener>)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun poolingContainerListenerHolder(view: View): Holder {
        val facade = Class.forName("androidx.customview.poolingcontainer.PoolingContainer")
        val getter = facade.getDeclaredMethod("getPoolingContainerListenerHolder", View::class.java)
        getter.isAccessible = true
        val holder = getter.invoke(null, view)
        val listeners = holder.javaClass.getDeclaredField("listeners")
        listeners.isAccessible = true
        return Holder(listeners.get(holder) as MutableList<PoolingContainerListener>)
    }
}
