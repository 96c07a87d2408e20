package app.dispatch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.data.dto.ServiceClient
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Small helpers shared by the screens: state setters, number formatting and text rows. */
object ScreenUtils {
    fun setBooleanState(state: MutableState<in Boolean>, value: Boolean) {
        state.value = value
    }

    /**
     * Reads order [id] again after a checklist step (a photo, the act): the order goes to
     * [loadError], its client signature to [taxInput] and its "show work photos" choice to [url]
     * (the names SaveStatusCoroutine calls them by). A failed read keeps what is shown. The other
     * states are handed on by the callers and not read here.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launchSaveForm(
        scope: CoroutineScope, loadError: MutableState<*>, repository: ServiceClient, id: String, local: MutableState<*>,
        pending: MutableState<*>, title: MutableState<*>, url: MutableState<*>, taxInput: MutableState<*>,
    ) {
        scope.launch {
            runCatching { repository.getBookingDetail(id) }.onSuccess {
                (loadError as MutableState<Any?>).value = it
                (taxInput as MutableState<Any?>).value = it.checklistClientSignature.orEmpty()
                (url as MutableState<Any?>).value = it.showWorkPhotosInProfile == true
            }
        }
    }

    /** Two decimals with a dot, e.g. 2.756 becomes "2.76". */
    fun formatTwoDecimals(value: Double): String = String.format(Locale.US, "%.2f", value)

    /** A bold paragraph heading. */
    @Composable
    fun HintText(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp, bottom = 4.dp),
            fontWeight = FontWeight.SemiBold,
            fontSize = 15.sp,
            color = theme.TextPrimary,
        )
    }

    /** A body paragraph under a HintText. */
    @Composable
    fun CaptionText(text: String) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
            style = MaterialTheme.typography.bodySmall,
            color = theme.TextSecondary,
        )
    }

    /** A title with its subtitle below it. */
    @Composable
    fun LabeledRow(title: String, subtitle: String) {
        Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            Text(text = title, color = theme.TextSecondary, fontSize = 12.sp)
            Text(text = subtitle, color = theme.TextPrimary, fontSize = 15.sp)
        }
    }
}
