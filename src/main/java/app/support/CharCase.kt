package app.support

import android.content.Context
import androidx.compose.runtime.MutableIntState
import app.marketplace.OrderDto
import java.util.UUID

/**
 * Shared helpers that the screens reach as CharCase (also under app.checkout, app.components,
 * app.ui.offset and payment).
 */
object CharCase {
    /** Two ints in one Long: x in the high 32 bits, y in the low 32 bits. */
    fun pack(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)

    /** An order still waiting for its payment. */
    fun isUnpaid(order: OrderDto): Boolean = order.status.trim().equals("awaiting_payment", ignoreCase = true)

    /** The pager of a wizard or tab row moves to [index]. */
    fun setPageIndex(state: MutableIntState, index: Int) {
        state.intValue = index
    }

    fun setSelectedIndex(state: MutableIntState, index: Int) {
        state.intValue = index
    }

    fun setStep(stepState: MutableIntState, step: Int) {
        stepState.intValue = step
    }

    @JvmStatic
    fun reset(state: MutableIntState, value: Int) {
        state.intValue = value
    }

    /**
     * The install id the device report sends (app.startup.DeviceRegistrar): made once, kept in
     * the client-device preferences, a blank stored value is replaced.
     */
    fun clientId(context: Context): String {
        val prefs = context.getSharedPreferences("flowx_client_device", Context.MODE_PRIVATE)
        return prefs.getString("install_id", null)?.trim().orEmpty().ifEmpty {
            UUID.randomUUID().toString().also { prefs.edit().putString("install_id", it).apply() }
        }
    }
}
