package app.support

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.data.dto.ServiceEngineerDto
import app.device.ui.DeviceStatusLambda
import app.marketplace.OrderDto
import chat.LabelledTextContent
import java.util.UUID
import theme.AccentColor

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

    /**
     * One engineer: the first commit's row (DeviceStatusLambda kind 3: photo, name, distance, bio, cities and,
     * while [enabled], the arrow). A [selected] card is outlined in the accent colour; a tap runs [onClick] while
     * [enabled].
     */
    @Composable
    fun showEngineerCard(engineer: ServiceEngineerDto, enabled: Boolean, selected: Boolean, onClick: () -> Unit) {
        Surface(
            onClick = onClick,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            border = if (selected) BorderStroke(2.dp, AccentColor) else null,
            tonalElevation = 1.dp,
        ) {
            DeviceStatusLambda(engineer, enabled, 3).invoke(currentComposer, 0)
        }
    }

    /** An engineer list's section header (RequestDialogContent kinds 7, 8, 15): the first commit's LabelledTextContent kind 0. */
    fun sectionHeader(title: String, subtitle: String, color: Long, composer: Composer, changed: Int) =
        LabelledTextContent(title, subtitle, color).invoke(composer, changed)

    /** An outlined button's icon (RequestDialogContent kind 11). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun buttonIcon(icon: ImageVector, composer: Composer, changed: Int) =
        (buttonIconContent as (ImageVector, Composer, Int) -> Unit)(icon, composer, 0)
}

private val buttonIconContent: @Composable (ImageVector) -> Unit = { Icon(it, null, Modifier.size(18.dp)) }
