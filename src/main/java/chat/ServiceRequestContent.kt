/*
 * Renders a scrollable service screen that switches between two views on busyState: a back row,
 * title, optional error and ServiceBookingForm, or a heading, description, optional error with
 * refresh, an Add button, a SectionCard and an optional ContactList. All shown data is read from
 * the uiState snapshot. Every user action leaves through small callback objects holding viewModel,
 * the shared MutableStates, navigator or context. scrollState and busyState are shared by the
 * visibility actions, the form callbacks and SubmitCallback, so they carry view and form state
 * across recompositions.
 */
package chat

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import common.ContextCallback
import common.HandlerCallback

import forms.SectionCard
import forms.ServiceBookingForm

import java.time.LocalDate

import screens.ServiceScreenSection

import ui.FormVisibilityAction
import ui.IntStateCallback
import ui.bottomBarInset

import widgets.ContactList
import widgets.SubmitCallback

class ServiceRequestContent(
    private val uiState: ServiceUiState,
    private val showStatus: Boolean,
    private val showNote: Boolean,
    private val showAddress: Boolean,
    private val viewModel: ChatViewModel,
    private val busyState: MutableState<Boolean>,
    private val scrollState: MutableIntState,
    private val selectedDateState: MutableState<LocalDate?>,
    private val addressState: MutableState<String>,
    private val errorsState: MutableState<List<Any?>>,
    private val navigator: UriHandler,
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    /**
     * The changed bits are masked with 11; when the result is 2 no input is reported as changed,
     * and if the composer also allows skipping, the whole group is skipped and the last output
     * kept.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else { val body: @Composable () -> Unit = {
            val error = uiState.error
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp, bottom = bottomBarInset() + 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Reading busyState here subscribes this composition to it, so any holder of
                // busyState that changes its value recomposes the screen into the other branch.
                if (busyState.value) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // remember without keys builds this action once at this position, giving a
                        // stable onClick, but it keeps the scrollState and busyState it first
                        // captured.
                        IconButton(onClick = remember { FormVisibilityAction(scrollState, busyState, 9) }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                        Text(
                            "\u041d\u043e\u0432\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c",
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.titleLarge,
                        )
                    }
                    // error was copied into a local before the Column, which lets this null check
                    // smart-cast it to String here and in the other branch.
                    if (error != null) {
                        Text(error, color = MaterialTheme.colorScheme.error)
                    }
                    // Arguments are positional, so their order must match the form's parameters.
                    // SlotSelectionHandler kind 0 casts its input to ServiceOfferingDto, stores it
                    // with guideLoading true and an empty note and guide body, then launches
                    // loadServiceGuideForOffering; kind 1 casts to LocalDate, stores it, clears
                    // selectedSlotIso and refreshes slots. Either gets a ClassCastException on the
                    // other type. Slots are reduced to their startAt values; callbacks outside
                    // remember are rebuilt each recomposition.
                    ServiceBookingForm(
                        scrollState.intValue,
                        remember { IntStateCallback(scrollState, 13) },
                        remember(showStatus, showNote, showAddress) {
                            // Keyed on the three flags, so a new ServiceStepGate is built only
                            // when showStatus, showNote or showAddress changes.
                            ServiceStepGate(showStatus, showNote, showAddress)
                        },
                        uiState.engineers,
                        uiState.selectedEngineer,
                        remember { StateAction(3, selectedDateState) },
                        ServiceFormCallback(viewModel, scrollState, 1),
                        uiState.selectedOffering,
                        uiState.offerings,
                        ServiceFormCallback(viewModel, scrollState, 2),
                        SlotSelectionHandler(viewModel, 0),
                        uiState.selectedDate,
                        SlotSelectionHandler(viewModel, 1),
                        uiState.slots.map { it.startAt },
                        uiState.selectedSlotIso,
                        ServiceFormCallback(viewModel, scrollState, 0),
                        uiState.isLoading,
                        uiState.customerNote,
                        viewModel::setCustomerNote,
                        uiState.serviceAddress,
                        viewModel::setServiceAddress,
                        uiState.savedAddresses,
                        remember { StateAction(2, addressState) },
                        uiState.bookingInProgress,
                        uiState.bookingMessage,
                        SubmitCallback(viewModel, scrollState, busyState, 17),
                    )
                } else {
                    Text(
                        "\u0421\u0435\u0440\u0432\u0438\u0441",
                        style = MaterialTheme.typography.headlineMedium,
                    )
                    Text(
                        "\u0417\u0430\u043f\u0438\u0441\u044c \u043a \u0438\u043d\u0436\u0435\u043d\u0435\u0440\u0443 \u0438 \u043c\u043e\u0438 \u0437\u0430\u044f\u0432\u043a\u0438. \u0417\u0430\u043f\u0438\u0441\u044c \u043e\u0442\u043a\u0440\u044b\u0442\u0430 \u043d\u0430 \u043d\u0435\u0434\u0435\u043b\u044e \u0432\u043f\u0435\u0440\u0451\u0434.",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    if (error != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // weight(1f) gives the message all width left beside the button, so a
                            // long error wraps rather than pushing the refresh button out of the
                            // row.
                            Text(error, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                            // ViewModelAction kind 3 is created anew on every recomposition,
                            // unlike the remembered actions.
                            TextButton(onClick = ViewModelAction(viewModel, 3)) {
                                Icon(Icons.Default.Refresh, contentDescription = null)
                            }
                        }
                    }
                    // This button and the back button hand the same scrollState and busyState to
                    // FormVisibilityAction, differing only in kind, 10 here and 9 there; the
                    // container color is a fixed value that ignores the theme.
                    Button(
                        onClick = remember { FormVisibilityAction(scrollState, busyState, 10) },
                        modifier = Modifier.fillMaxWidth().height(52.dp),
                        shape = RoundedCornerShape(16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF56B2E)),
                    ) {
                        Icon(Icons.Default.Add, contentDescription = null)
                    }
                    // ServiceScreenSection receives the whole uiState and viewModel and is rebuilt
                    // on each recomposition.
                    SectionCard(ServiceScreenSection(18, uiState, viewModel))
                    // Shown only when errorsState holds at least one entry; open goes through the
                    // UriHandler, while call, copy and share use ContextCallback kinds 4, 5 and 6
                    // on the same context.
                    if (errorsState.value.isNotEmpty()) {
                        ContactList(
                            errorsState.value,
                            title = null,
                            onOpen = HandlerCallback(navigator, 5),
                            onCall = ContextCallback(context, 4),
                            onCopy = ContextCallback(context, 5),
                            onShare = ContextCallback(context, 6),
                        )
                    }
                }
            }
        }; @Suppress("UNCHECKED_CAST") (body as (Composer, Int) -> Unit)(p1, 0) }
    }
}
