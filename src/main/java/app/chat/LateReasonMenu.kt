/*
 * Fills a dropdown menu with one item for each of a fixed list of reason codes. Each item is wired
 * to its own OrderSubmitAction built with the first (kind 0) constructor. A click sets
 * selectedState to false and launches a request carrying that item's code together with the shared
 * form states.
 */
package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.data.dto.ServiceClient
import app.device.ui.LabelText
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the sheet's shared states only to pass them unchanged to every item's click action; invoke
 * is called with the menu content's ColumnScope.
 */
class LateReasonMenu(
    private val selectedState: MutableState<*>,
    private val reasonState: MutableState<*>,
    private val scope: CoroutineScope,
    private val nameState: MutableState<*>,
    private val service: ServiceClient,
    private val title: String,
    private val phoneState: MutableState<*>,
    private val addressState: MutableState<*>,
    private val noteState: MutableState<*>,
    private val statusState: MutableState<*>,
    private val dismissState: MutableState<*>,
    private val resultState: MutableState<*>
) {
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Item order in this list is the order the items appear in the menu.
        val destination = listOf(
            Pair("late_15", "Опаздываю ~15 мин"),
            Pair("late_30", "Опаздываю ~30 мин"),
            Pair("on_way", "Выехал к вам"),
            Pair("need_access", "Нужен доступ / пропуск"),
            Pair("materials", "Расходники → в счёт")
        )
        for (pair in destination) {
            // first is the code sent with the request, second is the label shown, so the first
            // item sends late_15.
            val reasonCode = pair.first
            val reason = pair.second
            // Each item gets a separate action so the click carries that item's code, while all
            // items share the same state objects.
            DropdownMenuItem(
                text = LabelText(reason, 10),
                onClick = OrderSubmitAction(
                    scope,
                    selectedState,
                    reasonState,
                    service,
                    title,
                    reasonCode,
                    nameState,
                    phoneState,
                    addressState,
                    noteState,
                    statusState,
                    dismissState,
                    resultState,
                ),
            )
        }
    }
}
